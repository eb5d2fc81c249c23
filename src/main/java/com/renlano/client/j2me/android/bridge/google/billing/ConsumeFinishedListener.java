/*
 * Callback for the consume calls that reports whether consuming succeeded and for which Purchase.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

public interface ConsumeFinishedListener {
    void onConsumeFinishedListener(boolean consumed, Purchase purchase);
}
