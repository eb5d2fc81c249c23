package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Custom interstitial event: request it with the server parameter string, targeting and extras,
 * then show it; it also carries the lifecycle callbacks.
 */
public interface CustomInterstitialEvent extends LifecycleCallbacks {
    void requestInterstitialAd(Context context, InterstitialEventCallback listener, String serverParameter, AdTargeting targetingInfo, Bundle customEventExtras);

    void showInterstitial();
}
