/*
 * Callback contract that passes a Response with an order status and a content name to
 * onOrderResponse.
 */
package app.config;

public interface OrderResponseListener extends Callback {
    void onOrderResponse(Response response, int status, String content);
}
