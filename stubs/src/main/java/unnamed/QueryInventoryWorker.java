package unnamed;

import java.util.List;

/** Stand-in for OpenIAB's inventory query run on a worker thread; the listener hears the outcome. */
public class QueryInventoryWorker implements Runnable {
    private final IabHelper helper;
    private final boolean querySkuDetails;
    private final List<String> moreItemSkus;
    private final List<String> moreSubsSkus;
    private final OnQueryInventoryFinishedListener listener;

    public QueryInventoryWorker(IabHelper helper, boolean querySkuDetails, List<String> moreItemSkus,
            List<String> moreSubsSkus, OnQueryInventoryFinishedListener listener) {
        this.helper = helper;
        this.querySkuDetails = querySkuDetails;
        this.moreItemSkus = moreItemSkus;
        this.moreSubsSkus = moreSubsSkus;
        this.listener = listener;
    }

    @Override
    public void run() {
        IabResult result = new IabResult(0, "Inventory refresh successful");
        Inventory inventory = null;
        try {
            inventory = helper.queryInventory(querySkuDetails, moreItemSkus, moreSubsSkus);
        } catch (IabException e) {
            result = e.result;
        }
        // The listener is called on this worker thread; OpenIAB posts it to the thread that
        // started the query.
        listener.onQueryInventoryFinished(result, inventory);
    }
}
