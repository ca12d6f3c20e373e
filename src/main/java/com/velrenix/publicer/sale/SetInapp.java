/*
 * Billing constants read by BaseActivity, SaleActivity and SplashActivity when creating or
 * querying BillingProcessor.
 */
package com.velrenix.publicer.sale;

public class SetInapp {


    public static final String LICENSE_KEY = "YOUR_BASE64_LICENSE_KEY";
    public static final String MERCHANT_ID = null;
    public static final String PRODUCT_ID_IAP = "iap.grannymomozombiechaptertwo.19.99";

}
