package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

/**
 * Stand-in for the Supersonic mediation SDK: no ad network is reached and no video plays. Rewarded
 * video set up with an app key becomes available; showing it reports its opening, start, end, a
 * reward with no placement or amount configured, and its closing.
 */
public class Supersonic {
    private RewardedVideoListener rewardedVideoListener;
    private boolean rewardedVideoAvailable;
    private boolean interstitialReady;

    Supersonic() {
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        if (appKey == null || appKey.isEmpty()) {
            rewardedVideoListener.onRewardedVideoInitFail(new SupersonicError(1, "no app key"));
            return;
        }
        rewardedVideoListener.onRewardedVideoInitSuccess();
        rewardedVideoAvailable = true;
        rewardedVideoListener.onVideoAvailabilityChanged(true);
    }

    public boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoShowFail(new SupersonicError(2, "no video available"));
            return;
        }
        // All of these callbacks run before this method returns; with the real SDK they follow as
        // the video plays.
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onVideoStart();
        rewardedVideoListener.onVideoEnd();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(null, null, 0));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public void initInterstitial(Activity activity, String appKey, String userId) {
        interstitialReady = appKey != null && !appKey.isEmpty();
    }

    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows nothing: no interstitial listener is there to hear it. */
    public void showInterstitial() {
    }

    // The activity's life cycle: the stand-in holds nothing that follows it.

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
