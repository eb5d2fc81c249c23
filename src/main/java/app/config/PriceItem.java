/*
 * One item's display text, kept mutable so the price can be filled in later.
 */
package app.config;

/** An item of a price screen; its price text holds "##" where the store's price goes. */
final class PriceItem {
    String price;

    PriceItem(String price) {
        this.price = price;
    }
}
