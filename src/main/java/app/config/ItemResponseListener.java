/*
 * Callback contract that passes a Response together with its ItemData to onItemResponse.
 */
package app.config;

public interface ItemResponseListener extends Callback {
    void onItemResponse(Response key, ItemData data);
}
