package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for OpenIAB's Inventory: owned purchases and details of sold items by sku. */
public class Inventory {
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    final List<IabPurchase> purchases = new ArrayList<IabPurchase>();

    public List<IabPurchase> getAllPurchases() {
        return new ArrayList<IabPurchase>(purchases);
    }
}
