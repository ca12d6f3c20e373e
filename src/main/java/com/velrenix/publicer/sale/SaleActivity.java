/*
 * Sale screen that sets up its own BillingProcessor, since it extends Activity rather than
 * BaseActivity. It shows a non-cancelable DialogGame with itself as the listener. Pressing buy
 * starts the purchase of the SetInapp product. Pressing close, or completing a purchase, finishes
 * this activity and opens ZombeiMomoGranny without a transition animation.
 */
package com.velrenix.publicer.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;

public class SaleActivity extends Activity implements DialogGame.Listener {

    DialogGame dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBilling();

        dialog = new DialogGame(this);
        // A transparent window background lets the dialog's own background image define its look.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setListener(this);
        // The back press cannot dismiss the dialog, so the user leaves through the close button or
        // a completed purchase.
        dialog.setCancelable(false);
        dialog.show();

    }



    @Override
    public void close() {
        // finish is called before startActivity, so this activity leaves the back stack and
        // pressing back on the next screen does not return here.
        finish();
        Intent intent = new Intent(this,ZombeiMomoGranny.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void buy() {
        paymentIAP(SetInapp.PRODUCT_ID_IAP);
    }



    private BillingProcessor bp;
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                finish();
                Intent intent = new Intent(SaleActivity.this,ZombeiMomoGranny.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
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
     * Runs at the start of onCreate, before the dialog's buy button can reach paymentIAP, which
     * needs bp.
     */
    private void initBilling() {
        bp = new BillingProcessor(this, SetInapp.LICENSE_KEY, SetInapp.MERCHANT_ID, billingHandler);
    }


    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SaleActivity.this, msg, Toast.LENGTH_SHORT).show();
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
        bp.purchase(SaleActivity.this, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(SaleActivity.this, idSUB);
    }

}
