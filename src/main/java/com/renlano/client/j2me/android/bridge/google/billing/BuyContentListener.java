/*
 * Callback for GoogleBillingBridge.buyContent that reports success and the resulting Purchase.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

public interface BuyContentListener {
    void onPurchaseFinished(boolean success, Purchase purchase);
}
