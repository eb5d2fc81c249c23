/*
 * Callback for GoogleBillingBridge.queryInventory that delivers the purchases as an array.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

public interface QueryInventoryListener {
    /** purchases is null when the query failed. */
    void onInventoryReceived(boolean success, Purchase[] purchases);
}
