/*
 * Turns a finished price screen into a store purchase: the chosen index picks one of the prices
 * held here, whose id and sku go to PurchaseManager.buy with the content name taken from the
 * listener.
 */
package app.config;

/**
 * The price screen's handler: closed with an item chosen (its choice, the item's index), it buys
 * the content through the store at that item's price.
 */
final class PriceCallback implements StateListener {
    private final PaymentPricesListener listener;
    private final PaymentPrice[] prices;

    PriceCallback(PaymentPricesListener listener, PaymentPrice[] prices) {
        this.listener = listener;
        this.prices = prices;
    }

    @Override
    public void onAction(int state, Widget sender, Widget receiver) {
        int choice = ((ActionControl) receiver).choice;
        // Only state 2 (the screen finishing) buys; a choice outside 0..length-1, such as -1, buys
        // nothing.
        if (state == 2 && choice >= 0 && choice < prices.length) {
            PurchaseManager.buy(prices[choice].id, prices[choice].sku, PaymentPricesListener.getContentName(listener));
        }
    }
}
