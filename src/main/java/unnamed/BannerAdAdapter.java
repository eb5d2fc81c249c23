package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Banner adapter contract: request a banner using server parameters, size, targeting and extras,
 * then fetch its view; it also carries the lifecycle hooks.
 */
public interface BannerAdAdapter extends AdLifecycle {
    void requestBannerAd(Context context, BannerAdListener listener, Bundle serverParameters, AdSize adSize, AdTargeting targetingInfo, Bundle customEventExtras);

    View getBannerView();
}
