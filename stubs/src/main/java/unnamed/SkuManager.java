package unnamed;

/** Stand-in for OpenIAB's SkuManager: no store-specific skus are mapped, so a sku stays itself. */
public final class SkuManager {
    public static final SkuManager instance = new SkuManager();

    private SkuManager() {
    }

    public String getStoreSku(String appstoreName, String sku) {
        return sku;
    }
}
