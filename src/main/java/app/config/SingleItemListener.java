/*
 * Callback contract that passes only a Response to onItem.
 */
package app.config;

public interface SingleItemListener extends Callback {
    void onItem(Response key);
}
