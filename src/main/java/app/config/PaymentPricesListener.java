/*
 * Handles a reply listing payment prices for one content name. On code 1 with at least one price,
 * the first item of the current PriceStore entry has its "##" placeholder replaced by the first
 * price formatted through PriceFormatter. The entry is then stored again through
 * PriceStore.update, with a PriceCallback holding this listener and the prices. Other codes and
 * refusals are only logged.
 */
package app.config;

final class PaymentPricesListener implements PaymentPricesResponseListener {
    private final ResultDialog owner;
    private final String contentName;

    PaymentPricesListener(ResultDialog owner, String contentName) {
        this.owner = owner;
        this.contentName = contentName;
    }

    /**
     * Static accessor for the private content name.
     */
    static String getContentName(PaymentPricesListener listener) {
        return listener.contentName;
    }

    @Override
    public final void onSent(Class type) {
    }

    @Override
    public final void onReject(Class type, boolean queued) {
        DeviceInfo.getLogger().error("paymentSystemPriceRequest - reject");
    }

    @Override
    public final void onPrices(Response response, PaymentPrice[] prices, String currency) {
        DeviceInfo.getLogger().info(new StringBuffer("paymentSystemPricesResponse() resultCode=").append(response.code).toString());
        if (response.code == 1 && prices.length > 0) {
            PriceEntry entry = PriceStore.current();
            if (entry != null && entry.items.length > 0) {
                entry.items[0].price = Localizer.replace(entry.items[0].price, "##", PriceFormatter.format(prices[0]));
                PriceStore.update(entry.name, entry.currency, entry.type, entry.items, false, new PriceCallback(this, prices)).started = true;
            }
        }
    }
}
