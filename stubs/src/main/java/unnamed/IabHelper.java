package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing helper (OpenIAB's OpenIabHelper): it sets up the first store
 * that a key is given for and answers from that stand-in store (Appstore).
 */
public class IabHelper {
    public static final int SETUP_RESULT_SUCCESSFUL = 0;
    public static final int SETUP_NOT_STARTED = -1;

    public Activity activity;
    public final IabHelperParams options;
    public Appstore appstore;
    public AppstoreBillingService billingService;
    /** The store that certifies purchases; this stand-in has none. */
    public Appstore certificationAppstore;
    public int setupState = SETUP_NOT_STARTED;

    public IabHelper(Activity activity, IabHelperParams options) {
        this.activity = activity;
        this.options = options;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (options.storeKeys.isEmpty()) {
            listener.onIabSetupFinished(new IabResult(3, "No store to set up"));
            return;
        }
        // Unlike OpenIAB, no store is checked for billing; the map's first key wins.
        appstore = new Appstore(options.storeKeys.keySet().iterator().next());
        billingService = appstore.getInAppBillingService();
        setupState = SETUP_RESULT_SUCCESSFUL;
        listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
    }

    public String getStoreName() {
        return appstore.getAppstoreName();
    }

    public void checkSetupDone(String operation) {
        if (setupState != SETUP_RESULT_SUCCESSFUL) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** What the user owns, and the details of those and of the given items that the store sells. */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
            throws IabException {
        checkSetupDone("queryInventory");
        Inventory inventory = new Inventory();
        List<String> skus = new ArrayList<String>();
        synchronized (Appstore.owned) {
            for (IabPurchase purchase : Appstore.owned) {
                inventory.purchases.add(purchase);
                skus.add(purchase.mSku);
            }
        }
        if (moreItemSkus != null) {
            skus.addAll(moreItemSkus);
        }
        // moreSubsSkus is ignored, and no subscriptions are listed.
        if (querySkuDetails) {
            for (String sku : skus) {
                if (Appstore.products.contains(sku)) {
                    inventory.skuDetailsMap.put(sku, new SkuDetails(sku));
                }
            }
        }
        return inventory;
    }
}
