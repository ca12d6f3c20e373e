/*
 * Checks the purchase state of the launched splash activity against the billing stub, whose store
 * starts closed and stays closed unless a test opens it. The static store flag is reset after each
 * test, and Robolectric gives each test fresh preferences, so purchases never carry over between
 * tests.
 */
package com.velrenix.publicer.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void closeStore() {
        BillingProcessor.setStoreOpen(false);
    }

    @Test
    public void unpaidNothingIsBoughtAndAPurchaseShowsBuyError() throws Exception {
        SplashActivity splash = LaunchTest.launch();
        assertFalse(splash.checkPayIAP(SetInapp.PRODUCT_ID_IAP));
        assertFalse(splash.checkPaySUB("premium.monthly"));

        // With the store closed the stub reports billing unavailable, which must surface as a "Buy
        // Error" toast and leave nothing recorded.
        splash.paymentSUB("premium.monthly");

        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isPurchased);
        assertFalse(splash.checkPaySUB("premium.monthly"));
    }

    @Test
    public void completedPurchaseAndSubscriptionAreHeld() throws Exception {
        SplashActivity splash = LaunchTest.launch();
        // The store is opened only after launch, so the splash starts unpaid and the purchase made
        // here is the one that gets recorded.
        BillingProcessor.setStoreOpen(true);

        splash.upGradePremium();
        assertTrue(splash.isPurchased);
        assertTrue(splash.checkPayIAP(SetInapp.PRODUCT_ID_IAP));

        splash.paymentSUB("premium.monthly");
        assertTrue(splash.checkPaySUB("premium.monthly"));
    }

    @Test
    public void getClassFindsAClassByNameOrNull() throws Exception {
        SplashActivity splash = LaunchTest.launch();
        assertEquals(SaleActivity.class, splash.getClass(SaleActivity.class.getName()));
        assertNull(splash.getClass("com.velrenix.publicer.sale.NoSuchActivity"));
    }
}
