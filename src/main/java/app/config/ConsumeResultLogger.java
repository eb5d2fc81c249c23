/*
 * Billing consume callback that only logs the outcome and content name through
 * PurchaseManager.log; purchase must be non-null, since contentName is read without a check.
 */
package app.config;

import com.renlano.client.j2me.android.bridge.google.billing.ConsumeFinishedListener;
import com.renlano.client.j2me.android.bridge.google.billing.Purchase;

final class ConsumeResultLogger implements ConsumeFinishedListener {
    public final void onConsumeFinishedListener(boolean isConsumed, Purchase purchase) {
        PurchaseManager.log(new StringBuffer("Purchase consume result: isConsumed=").append(isConsumed).append(" contentName=").append(purchase.contentName).toString());
    }
}
