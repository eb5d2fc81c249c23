package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OpenIAB's consumption run on a worker thread: each purchase that the user owns is
 * consumed on the store; the listeners hear each result.
 */
public class ConsumeWorker implements Runnable {
    static final int ITEM_NOT_OWNED = 8;

    private final IabHelper helper;
    private final List<IabPurchase> purchases;
    private final OnConsumeFinishedListener singleListener;
    private final OnConsumeMultiFinishedListener multiListener;

    public ConsumeWorker(IabHelper helper, List<IabPurchase> purchases, OnConsumeFinishedListener singleListener,
            OnConsumeMultiFinishedListener multiListener) {
        this.helper = helper;
        this.purchases = purchases;
        this.singleListener = singleListener;
        this.multiListener = multiListener;
    }

    @Override
    public void run() {
        List<IabResult> results = new ArrayList<IabResult>();
        for (IabPurchase purchase : purchases) {
            IabResult result = consume(purchase);
            results.add(result);
            if (singleListener != null) {
                singleListener.onConsumeFinished(purchase, result);
            }
        }
        if (multiListener != null) {
            multiListener.onConsumeMultiFinished(purchases, results);
        }
    }

    /**
     * Unlike OpenIAB, no store is asked: consuming only removes the first purchase in the static
     * Appstore.owned list with the same token and sku.
     */
    private IabResult consume(IabPurchase purchase) {
        helper.checkSetupDone("consume");
        synchronized (Appstore.owned) {
            for (IabPurchase owned : Appstore.owned) {
                if (owned.mToken.equals(purchase.mToken) && owned.mSku.equals(purchase.mSku)) {
                    Appstore.owned.remove(owned);
                    return new IabResult(0, "Successful consume of sku " + purchase.mSku);
                }
            }
        }
        return new IabResult(ITEM_NOT_OWNED, "Item not owned: " + purchase.mSku);
    }
}
