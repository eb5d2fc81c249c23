/*
 * Callback contract that passes a Response with an array of ItemInfo to onItems.
 */
package app.config;

public interface ItemsListener extends Callback {
    void onItems(Response key, ItemInfo[] items);
}
