// Stand-in for the Tapjoy network (com.tapjoy): no network here; connecting succeeds at once,
// or fails at once after a test's own call to setOnline(false).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected = false;
    private static boolean online = true;

    public static void setOnline(boolean up) {
        online = up;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        connected = online;
        if (online) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
        TJPlacement.activity = activity;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }
}
