/*
 * Splash screen that shows an asset image for about 1.1 seconds, then routes the user. If the
 * SetInapp product is already purchased it opens ZombeiMomoGranny, otherwise SaleActivity. Billing
 * is set up in BaseActivity's onCreate, which runs first through super.onCreate, so checkPayIAP
 * can use bp when the wait ends.
 */
package com.velrenix.publicer.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {

    LinearLayout screenMain;
    ImageView bgSplash;
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(this);

        // Waits in 100 ms steps until waited reaches 1100, which is eleven sleeps. An interrupt
        // makes run return without finishing or starting the next activity.
        mThread = new Thread() {
            public void run() {
                super.run();
                int waited = 0;
                while (waited < 1100) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    waited += 100;
                }

                finish();
                nextActivity();

            }
        };

        mThread.start();
    }

    /**
     * Interrupting stops the wait thread if the activity is destroyed during the splash, so no
     * next activity is launched after that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mThread.interrupt();
    }

    private Thread mThread;

    private void initView(Context context) {
        try {
            screenMain = new LinearLayout(context);
            ViewGroup.LayoutParams paramsmain = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsmain);

            bgSplash = new ImageView(context);
            LinearLayout.LayoutParams paramsbgsplash = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgsplash);
            InputStream inbgsplash = getAssets().open("bin/Data/GI/levelI/splashI.png");
            Drawable drawbgsplash = Drawable.createFromStream(inbgsplash, null);
            // The stream is closed once Drawable.createFromStream has read the image from it.
            inbgsplash.close();
            bgSplash.setBackground(drawbgsplash);
            screenMain.addView(bgSplash);

            setContentView(screenMain);
        } catch (Exception e) {
        }
    }

    /**
     * Both branches finish this activity before starting the next one, so pressing back does not
     * lead to the splash.
     */
    private void nextActivity(){
        try {
            if (checkPayIAP(SetInapp.PRODUCT_ID_IAP)) {
                finish();
                Intent intent = new Intent(this, ZombeiMomoGranny.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } else {
                finish();
                Intent intent = new Intent(this, SaleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }catch (Exception e){}
    }
}
