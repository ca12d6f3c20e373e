// Stand-in for a Tapjoy request error (com.tapjoy): the app only receives it.
package com.tapjoy;

public class TJError {
}
