package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

/** Stand-in for the Supersonic mediation SDK's rewarded video listener. */
public interface RewardedVideoListener {
    void onRewardedVideoInitSuccess();

    void onRewardedVideoInitFail(SupersonicError error);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdRewarded(Placement placement);

    void onVideoAvailabilityChanged(boolean available);

    void onRewardedVideoShowFail(SupersonicError error);

    void onVideoStart();

    void onVideoEnd();
}
