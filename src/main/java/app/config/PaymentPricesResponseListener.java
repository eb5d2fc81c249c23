/*
 * Callback contract that passes a Response with PaymentPrice entries and a currency to onPrices.
 */
package app.config;

public interface PaymentPricesResponseListener extends Callback {
    void onPrices(Response response, PaymentPrice[] prices, String currency);
}
