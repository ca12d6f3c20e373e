// Stand-in for the StartApp ad network's ad (com.startapp.android.publish.adsCommon): no network here.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
