package unnamed;

import java.util.Map;
import java.util.Set;

/** Stand-in for OpenIAB's OpenIabHelper.Options: the store keys and the certification request code. */
public class IabHelperParams {
    public final Map<String, String> storeKeys;
    public final int certificationRequestCode;

    /**
     * Unlike OpenIAB's Options, only storeKeys and certificationRequestCode are kept; every other
     * argument is ignored.
     */
    public IabHelperParams(Set<String> stores, Set<String> storeNames, Map<String, String> storeKeys,
            boolean checkInventory, int billingTimeout, Set<String> preferredStores,
            int certificationRequestCode, int inventoryFetchMode, byte reserved) {
        this.storeKeys = storeKeys;
        this.certificationRequestCode = certificationRequestCode;
    }
}
