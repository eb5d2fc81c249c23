/*
 * Billing operations as the MIDlet calls them. Each asynchronous call reports through its own
 * listener type, while validateProductIds returns its answer directly. Purchases are passed either
 * as Purchase objects in a Vector or, to consumePurchase, as a JSON string.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

import java.util.Vector;

/**
 * In-app billing as the MIDlet sees it.
 */
public interface GoogleBillingBridge {
    /** Sets billing up; a null key keeps the one the Android side holds. */
    void init(GoogleBillingInitializeListener listener, String base64EncodedPublicKey);

    void buyContent(int productId, String productSKU, String contentName, BuyContentListener listener);

    void queryInventory(QueryInventoryListener listener);

    /** Consumes the Purchase elements of the vector; the listener may be null. */
    void consumePurchases(Vector purchases, ConsumeFinishedListener listener);

    void consumePurchase(String purchaseJson, ConsumeFinishedListener listener);

    /** The ids among the given ones that the store sells. */
    String[] validateProductIds(String[] ids);
}
