package unnamed;

/** Stand-in for OpenIAB's SkuDetails: an item that the store sells. */
public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + sku;
    }
}
