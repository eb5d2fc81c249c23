/*
 * Background pass over the given purchases: each one PurchaseManager.shouldConsume accepts is
 * collected in order. If any were, they go to PurchaseManager.consumer in one batch, with a
 * ConsumeResultLogger logging the results; an empty array or no matches sends nothing.
 */
package app.config;

import com.renlano.client.j2me.android.bridge.google.billing.Purchase;

import java.util.Vector;

final class PurchaseCheckThread extends Thread {
    private final Purchase[] purchases;

    PurchaseCheckThread(Purchase[] purchases) {
        this.purchases = purchases;
    }

    @Override
    public final void run() {
        Vector needConsume = new Vector();
        PurchaseManager.log(new StringBuffer("Checking purchases (purchases.length=").append(purchases.length).append(")").toString());

        int i = 0;
        while (i < purchases.length) {
            Purchase purchase = purchases[i];
            if (PurchaseManager.shouldConsume(purchase)) {
                needConsume.addElement(purchase);
            }
            i += 1;
        }

        if (needConsume.size() > 0) {
            PurchaseManager.consumer.consumePurchases(needConsume, new ConsumeResultLogger());
        }
    }
}
