/*
 * Tests the sale screen as it is reached from a real launch: the intent the splash started builds
 * the sale activity, and the dialog it shows is checked for layout, for closing and for paying.
 * Closing or buying must open the game, and a bought premium must survive a relaunch with the
 * store shut.
 */
package com.velrenix.publicer.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleTest {
    private static final String GAME_NAME = ZombeiMomoGranny.class.getName();

    private SaleActivity sale;
    private DialogGame dialog;

    @Before
    public void openSaleFromTheLauncher() throws Exception {
        // The sale is built from the intent the splash started, so it sees exactly what the app
        // hands it; the latest dialog is taken to be the one the sale shows during setup.
        sale = Robolectric.buildActivity(SaleActivity.class, LaunchTest.next(LaunchTest.launch())).setup().get();
        dialog = (DialogGame) ShadowDialog.getLatestDialog();
    }

    @After
    public void closeStore() {
        BillingProcessor.setStoreOpen(false);
    }

    private static void assertArt(View view) {
        assertNotNull(((BitmapDrawable) view.getBackground()).getBitmap());
    }

    @Test
    public void saleShowsTheDialogWithBackgroundPayAtBottomCentreCloseTopRight() {
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertArt(dialog.rlRoot2.getChildAt(0));
        assertArt(dialog.btnBuy);
        assertArt(dialog.btnClose);
        int width = dialog.relativeLayoutRoot.getWidth();
        int height = dialog.relativeLayoutRoot.getHeight();
        // The integer centre of the buy button must equal half the root width; with a root 720
        // wide, a button from 260 to 460 gives (260 + 460) / 2 = 360, which is 720 / 2.
        assertEquals(width / 2, (dialog.btnBuy.getLeft() + dialog.btnBuy.getRight()) / 2);
        // The button's bottom edge must lie in the lowest tenth; for a root 1280 high the bound is
        // 1280 × 9 / 10 = 1152.
        assertTrue(dialog.btnBuy.getBottom() > height * 9 / 10);
        assertEquals(width, dialog.btnClose.getRight());
        assertEquals(0, dialog.btnClose.getTop());
    }

    @Test
    public void closeDismissesTheDialogAndOpensTheGameWhichShowsAds() throws Exception {
        dialog.btnClose.performClick();

        assertFalse(dialog.isShowing());
        assertTrue(sale.isFinishing());
        Intent game = shadowOf(sale).getNextStartedActivity();
        assertEquals(GAME_NAME, game.getComponent().getClassName());
        // Creating the game runs the stub's onCreate, which logs one line for each ad helper in
        // this order.
        Robolectric.buildActivity(ZombeiMomoGranny.class, game).setup();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZombeiMomoGranny")) {
            logs.add(item.msg);
        }
        assertEquals(List.of("Ads_Adapter showed an ad: true", "Ads_Tapjoy showed an ad: true"), logs);
    }

    @Test
    public void payWithTheStoreClosedShowsBuyErrorAndStays() {
        dialog.btnBuy.performClick();

        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        // A failed payment must neither end the sale nor dismiss its dialog.
        assertFalse(sale.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void payBuysPremiumOpensTheGameAndTheSplashThenRoutesToTheGame() throws Exception {
        BillingProcessor.setStoreOpen(true);
        dialog.btnBuy.performClick();

        assertTrue(sale.isFinishing());
        assertEquals(GAME_NAME, shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
        // The store is shut before relaunching, so routing to the game proves the purchase stayed
        // recorded and not that the store was open.
        BillingProcessor.setStoreOpen(false);
        assertEquals(GAME_NAME, LaunchTest.next(LaunchTest.launch()).getComponent().getClassName());
    }
}
