/*
 * Callback that receives a VIP reply's head and its parsed status.
 */
package app.config;

/** Hears the reply to a VIP status request (VipService.requestStatus). */
interface VipStatusHandler extends Callback {
    void onResponse(Response response, VipStatus status);
}
