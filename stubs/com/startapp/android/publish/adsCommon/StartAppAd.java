// Stand-in for the StartApp ad network's interstitial and rewarded ads (com.startapp.android.publish.adsCommon):
// no network here. Once the SDK is initialised, a loaded ad is ready until it is shown once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private boolean ready = false;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        // this stand-in shows no splash ad
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        ready = StartAppSDK.appId != null;
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        return true;
    }
}
