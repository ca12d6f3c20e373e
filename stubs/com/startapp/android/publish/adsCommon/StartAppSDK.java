// Stand-in for the StartApp ad network's SDK entry (com.startapp.android.publish.adsCommon): no network here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
