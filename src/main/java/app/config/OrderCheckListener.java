/*
 * Answers one server order check for a billing purchase and wakes threads waiting on the shared
 * consumeFlags array. Code 1 with status 3 or 4 sets consumeFlags[0] for the waiter to read; code
 * 8 is logged as no order found and the content is bought on the server instead. Each handled
 * outcome, a refusal included, ends with notifyAll on the array.
 */
package app.config;

import com.renlano.client.j2me.android.bridge.google.billing.Purchase;

final class OrderCheckListener implements OrderResponseListener {
    private final boolean[] consumeFlags;
    private final Purchase purchase;

    OrderCheckListener(boolean[] consumeFlags, Purchase purchase) {
        this.consumeFlags = consumeFlags;
        this.purchase = purchase;
    }

    @Override
    public final void onSent(Class type) {
    }

    @Override
    public final void onReject(Class type, boolean queued) {
        synchronized (consumeFlags) {
            consumeFlags.notifyAll();
        }
    }

    @Override
    public final void onOrderResponse(Response response, int status, String contentName) {
        if (response.code == 1) {
            PurchaseManager.log(new StringBuffer("checkOrderResponse ok, status=").append(status).append(" contentName=").append(contentName).toString());
            if (status == 4 || status == 3) {
                PurchaseManager.log(new StringBuffer("Order for ").append(purchase.mSku).append(" is ").append(status).append(", adding it to consume list...").toString());
                // Written before the synchronized notify below, so a waiter that wakes under the
                // same monitor sees the flag.
                consumeFlags[0] = true;
            }
        } else if (response.code == 8) {
            PurchaseManager.log(new StringBuffer("Order not found for ").append(purchase.mSku).append(", buying this content on server").toString());
            PurchaseManager.buyContent(purchase);
        }

        synchronized (consumeFlags) {
            consumeFlags.notifyAll();
        }
    }
}
