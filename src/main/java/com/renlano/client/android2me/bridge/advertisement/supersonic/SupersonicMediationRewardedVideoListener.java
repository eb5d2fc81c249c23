/*
 * Callbacks across a rewarded video's life: init success or failure with code and text,
 * availability changes, open, start, end, close, and a reward carrying ad id, coins and currency
 * name.
 */
package com.renlano.client.android2me.bridge.advertisement.supersonic;

/**
 * Слушатель событий rewarded video медиатора Supersonic
 */
public interface SupersonicMediationRewardedVideoListener {
    void onRewardedVideoInitSuccess();
    void onRewardedVideoInitFail(int errorCode, String error);
    void onVideoAvailabilityChanged(boolean available);
    void onVideoStart();
    void onVideoEnd();
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdRewarded(String adId, int coins, String currencyName);
    void onRewardedVideoAdOpened();
}
