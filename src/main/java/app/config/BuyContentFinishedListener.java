/*
 * Billing callback that passes a successful purchase to PurchaseManager.buyContent and does
 * nothing with a failed one.
 */
package app.config;

import com.renlano.client.j2me.android.bridge.google.billing.BuyContentListener;
import com.renlano.client.j2me.android.bridge.google.billing.Purchase;

final class BuyContentFinishedListener implements BuyContentListener {
    public final void onPurchaseFinished(boolean success, Purchase purchase) {
        if (success) {
            PurchaseManager.buyContent(purchase);
        }
    }
}
