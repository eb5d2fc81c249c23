package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for a store's billing service (OpenIAB's AppstoreInAppBillingService). No purchase
 * screen is shown and nothing is paid: a purchase ends at once as cancelled by the user.
 */
public class AppstoreBillingService {
    static final int USER_CANCELLED = -1005;

    AppstoreBillingService() {
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        // Activity, request code and extra data are ignored.
        listener.onIabPurchaseFinished(new IabResult(USER_CANCELLED, "User cancelled purchase of " + sku), null);
    }

    /** No purchase screen was started, so no activity result is the service's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Holds no connection to free. */
    public void dispose() {
    }
}
