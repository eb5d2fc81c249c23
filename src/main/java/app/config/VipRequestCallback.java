/*
 * Receives the VIP status reply for one place. Code 1 stores the status and refreshes the place;
 * other codes do nothing, and a rejection only logs a warning.
 */
package app.config;

final class VipRequestCallback implements VipStatusHandler {


    private final Place place;

    VipRequestCallback(Place place) {
        this.place = place;
    }

    @Override
    public final void onSent(Class transportErrorClass) {
    }

    @Override
    public final void onReject(Class transportErrorClass, boolean flag) {
        DeviceInfo.getLogger().warn("place - request vip status - reject");
    }

    @Override
    public final void onResponse(Response result, VipStatus value) {

        if (result.code == 1) {
            this.place.vipInfo = value;
            BaseGameLogic.refresh(this.place);
        }
    }
}
