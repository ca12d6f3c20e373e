/*
 * Base activity that sets up Google Play billing through the anjlab BillingProcessor in onCreate.
 * It gives subclasses helpers to check, buy and subscribe to products. A purchase callback sets
 * isPurchased, and a billing error shows a short toast on the UI thread.
 */
package com.velrenix.publicer.sale;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BaseActivity extends Activity
{
    /**
     * Refers to this activity; it is set in onCreate and used for toasts and purchase flows.
     */
    protected Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        isPurchased = false;
        initBilling();
    }

    private BillingProcessor bp;
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception ex){}
        }
        @Override
        public void onBillingInitialized() {}

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }


        @Override
        public void onPurchaseHistoryRestored() {}
    };

    /**
     * bp is only assigned here, so checkPayIAP, checkPaySUB, paymentIAP and paymentSUB need
     * onCreate to have run first.
     */
    private void initBilling() {
        bp = new BillingProcessor(this, SetInapp.LICENSE_KEY, SetInapp.MERCHANT_ID, billingHandler);
    }


    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP){
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB){
        return bp.isSubscribed(idSUB);
    }

    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    /**
     * Overloads Object.getClass by taking a class name. It returns null and prints the trace when
     * Class.forName cannot find the class.
     */
    public Class<?> getClass(String name){
        Class<?> classType = null;
        try {
            classType = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;
    }


    protected boolean isPurchased = false;


    /**
     * Starts the purchase flow for the single product id in SetInapp.
     */
    public void upGradePremium() {
        paymentIAP(SetInapp.PRODUCT_ID_IAP);
    }
}
