package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for an app store that sells in-app items (OpenIAB's Appstore). Nothing is paid on it:
 * what it sells and what the user owns are empty until a test's own call fills them.
 */
public class Appstore {
    /** The skus that the store sells. */
    public static final Set<String> products = Collections.synchronizedSet(new HashSet<String>());
    /** The purchases that the user owns and has not consumed. */
    public static final List<IabPurchase> owned = Collections.synchronizedList(new ArrayList<IabPurchase>());

    private final String name;
    private final AppstoreBillingService billingService = new AppstoreBillingService();

    Appstore(String name) {
        this.name = name;
    }

    public String getAppstoreName() {
        return name;
    }

    public AppstoreBillingService getInAppBillingService() {
        return billingService;
    }
}
