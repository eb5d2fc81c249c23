package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Rewarded video adapter contract: initialize it with an application id and a callback, check
 * initialization, load with targeting and extras, then show the video.
 */
public interface RewardedVideoAd extends AdLifecycle {
    void initialize(Context context, String applicationId, RewardedVideoCallback listener);

    boolean isInitialized();

    void loadAd(AdTargeting targetingInfo, Bundle serverParameters, Bundle customEventExtras);

    void showVideo();
}
