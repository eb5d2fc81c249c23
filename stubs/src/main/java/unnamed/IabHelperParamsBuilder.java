package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for OpenIAB's OpenIabHelper.Options.Builder. */
public class IabHelperParamsBuilder {
    public Set<String> stores = new HashSet<String>();
    public Set<String> storeNames = new HashSet<String>();
    public Map<String, String> storeKeys = new HashMap<String, String>();
    public boolean checkInventory;
    public int billingTimeout;
    public Set<String> preferredStores = new HashSet<String>();
    public int certificationRequestCode = -1;
    public int inventoryFetchMode;

    public IabHelperParamsBuilder withStoreKeys(Map<String, String> keys) {
        storeKeys.putAll(keys);
        return this;
    }
}
