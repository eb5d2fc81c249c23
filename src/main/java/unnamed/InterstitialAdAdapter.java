package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Interstitial adapter contract: request with server parameters, targeting and extras, then show
 * separately; it also carries the lifecycle hooks.
 */
public interface InterstitialAdAdapter extends AdLifecycle {
    void requestInterstitialAd(Context context, InterstitialAdListener listener, Bundle serverParameters, AdTargeting targetingInfo, Bundle customEventExtras);

    void showInterstitial();
}
