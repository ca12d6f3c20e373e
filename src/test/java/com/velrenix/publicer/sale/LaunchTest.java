/*
 * Launches the app the way Android does, by resolving the manifest's launcher activity, then
 * checks where the splash sends the user: to the sale screen when unpaid, to the game once premium
 * is bought. The launch and next helpers are shared with the other sale tests.
 */
package com.velrenix.publicer.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher activity of the manifest as Android does. */
    static SplashActivity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager follows whatever activity the manifest marks as
        // launcher; the cast below fails if that is not SplashActivity.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        return (SplashActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** Waits for the splash's time and returns the activity that it opens. */
    static Intent next(Activity splash) throws Exception {
        // Polls for at most 50 × 100 ms, five seconds, and leaves early once the splash finishes;
        // the main looper is then idled so that a start queued on it gets recorded.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity gets null and fails the assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no activity", next);
        return next;
    }

    @After
    public void closeStore() {
        BillingProcessor.setStoreOpen(false);
    }

    @Test
    public void splashShowsItsArtThenOpensTheSaleUnpaid() throws Exception {
        SplashActivity splash = launch();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        BitmapDrawable art = (BitmapDrawable) screen.getChildAt(0).getBackground();
        assertEquals(360, art.getBitmap().getWidth());

        assertEquals(SaleActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void splashOpensTheGameOncePremiumIsBought() throws Exception {
        SplashActivity splash = launch();
        // The store is opened after launch, so the splash first starts unpaid and the purchase
        // made here decides the route.
        BillingProcessor.setStoreOpen(true);
        splash.upGradePremium();

        assertEquals(ZombeiMomoGranny.class.getName(), next(splash).getComponent().getClassName());
    }
}
