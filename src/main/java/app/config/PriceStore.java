/*
 * Keeps a single current price entry for the screen; each update replaces the one before it.
 */
package app.config;

/** Holds the entry of the price screen. */
final class PriceStore {
    private static PriceEntry current;

    private PriceStore() {
    }

    static PriceEntry current() {
        return current;
    }

    /**
     * Makes a new entry current. With ask, the payment system's prices of the content are asked
     * for; when they come, the first one replaces "##" in the first item's text.
     */
    static PriceEntry update(String name, String currency, int type, PriceItem[] items, boolean ask, PriceCallback callback) {
        current = new PriceEntry(name, currency, type, items, callback);
        // The price request carries no owning dialog, only the content name.
        if (ask) {
            PurchaseManager.requestPrices(null, name);
        }
        return current;
    }
}
