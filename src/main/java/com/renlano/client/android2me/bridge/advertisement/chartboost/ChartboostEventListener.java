/*
 * Callbacks for a rewarded video: one reports a name and amount on completion, the other a load
 * failure.
 */
package com.renlano.client.android2me.bridge.advertisement.chartboost;

public interface ChartboostEventListener {

    void didCompleteRewardedVideo(String name, int amount);

    void didFailToLoadRewardedVideo();
}
