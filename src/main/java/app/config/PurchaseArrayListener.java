/*
 * Callback contract that passes an array of PurchaseInfo, without a Response, to onPurchases.
 */
package app.config;

public interface PurchaseArrayListener extends Callback {
    void onPurchases(PurchaseInfo[] infos);
}
