/*
 * Declares an ad bridge that takes an event listener and shows a rewarded video without returning
 * a result.
 */
package com.renlano.client.android2me.bridge.advertisement.chartboost;

public interface ChartboostBridge {

    void setEventListener(ChartboostEventListener eventListener);

    void showRewardedVideo();
}
