/*
 * Callback for GoogleBillingBridge.init that reports success and which store backs the billing.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

public interface GoogleBillingInitializeListener {
    /** paymentSystemName: "googleplay", "nokiastore", "amazonappstore", or null when unknown. */
    void onInitializationFinished(boolean success, String paymentSystemName);
}
