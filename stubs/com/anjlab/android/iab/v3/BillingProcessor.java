// Stand-in for Google Play billing (com.anjlab.android.iab.v3): no store here, so nothing is bought or
// subscribed and every purchase or subscription ends in onBillingError. Only a test's own call to
// setStoreOpen(true) opens the store; then a purchase is recorded on the device and reported as done.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class BillingProcessor {
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static boolean storeOpen = false;

    private final SharedPreferences purchases;
    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.purchases = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
        this.handler = handler;
    }

    public static void setStoreOpen(boolean open) {
        storeOpen = open;
    }

    public boolean isPurchased(String productId) {
        return purchases.getBoolean("inapp:" + productId, false);
    }

    public boolean isSubscribed(String productId) {
        return purchases.getBoolean("subs:" + productId, false);
    }

    public void purchase(Activity activity, String productId) {
        buy("inapp:", productId);
    }

    public void subscribe(Activity activity, String productId) {
        buy("subs:", productId);
    }

    private void buy(String type, String productId) {
        if (!storeOpen) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            return;
        }
        purchases.edit().putBoolean(type + productId, true).commit();
        handler.onProductPurchased(productId, new TransactionDetails());
    }
}
