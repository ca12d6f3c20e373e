// Stand-in for the game itself, a game-engine player in the real app: a plain activity that does the
// game's part with the ad helpers and no more. Once created it shows an ad from each helper and logs whether it showed.
package com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.doodlemobile.gamecenter.Ads_Adapter;
import com.doodlemobile.gamecenter.Ads_Tapjoy;

public class ZombeiMomoGranny extends Activity {
    private static final String TAG = "ZombeiMomoGranny";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "Ads_Adapter showed an ad: " + new Ads_Adapter(this).showAd());
        Log.i(TAG, "Ads_Tapjoy showed an ad: " + new Ads_Tapjoy(this).showAd());
    }
}
