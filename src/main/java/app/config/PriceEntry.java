/*
 * Holds what one price screen needs, made by PriceStore.update; the callback handles the closing,
 * and started is false until set, since the constructor leaves it alone.
 */
package app.config;

/**
 * What a price screen shows: the content on sale, the currency it is paid in, its kind, and its
 * items. started: the store's prices are in.
 */
final class PriceEntry {
    final String name;
    final String currency;
    final int type;
    final PriceItem[] items;
    /** Takes the choice of an item when the screen closes. */
    final PriceCallback callback;
    boolean started;

    PriceEntry(String name, String currency, int type, PriceItem[] items, PriceCallback callback) {
        this.name = name;
        this.currency = currency;
        this.type = type;
        this.items = items;
        this.callback = callback;
    }
}
