/*
 * Callback that receives a stats reply's head and its parsed PlayerStats.
 */
package app.config;

/** Hears the reply to a stats request (StatsService.requestStats). */
interface StatsHandler extends Callback {
    void onResponse(Response response, PlayerStats stats);
}
