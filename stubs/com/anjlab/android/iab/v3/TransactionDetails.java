// Stand-in for Google Play billing's record of a purchase (com.anjlab.android.iab.v3): the app only hands it on.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
