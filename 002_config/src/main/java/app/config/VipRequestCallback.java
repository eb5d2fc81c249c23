package app.config;

/**
 * Stores VIP status on its place when the response status is 1; other outcomes leave it unchanged.
 */
final class VipRequestCallback implements VipStatusHandler {


    private final Place place;

    VipRequestCallback(Place place) {
        this.place = place;
    }

    @Override
    public final void onTransportError(Class transportErrorClass) {
    }

    @Override
    public final void onRejected(Class transportErrorClass, boolean flag) {
        DeviceInfo.getLogger().warn("place - request vip status - reject");
    }

    @Override
    public final void onResponse(VipResponse result, VipStatus value) {

        if (result.status == 1) {
            this.place.vipInfo = value;
        }
    }
}
