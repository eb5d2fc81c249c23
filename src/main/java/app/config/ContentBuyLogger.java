/*
 * ContentBuyListener that ignores send and reject notices and only logs the result code and
 * message of each response.
 */
package app.config;

final class ContentBuyLogger implements ContentBuyListener {
    @Override
    public final void onSent(Class type) {
    }

    @Override
    public final void onReject(Class type, boolean queued) {
    }

    @Override
    public final void onContentBuy(Response response) {
        PurchaseManager.log(new StringBuffer("contentBuyResponse resultCode=").append(response.code).append(" msg=").append(response.message).toString());
    }
}
