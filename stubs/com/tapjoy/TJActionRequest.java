// Stand-in for a Tapjoy action request (com.tapjoy): the app only receives it.
package com.tapjoy;

public interface TJActionRequest {
}
