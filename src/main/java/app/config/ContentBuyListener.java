/*
 * Callback contract that passes the Response of a content purchase to onContentBuy.
 */
package app.config;

public interface ContentBuyListener extends Callback {
    void onContentBuy(Response response);
}
