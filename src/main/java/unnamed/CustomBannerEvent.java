package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Custom banner event contract with lifecycle callbacks. It receives the raw server parameter
 * string, not the whole server bundle.
 */
public interface CustomBannerEvent extends LifecycleCallbacks {
    void requestBannerAd(Context context, BannerEventCallback listener, String serverParameter, AdSize adSize, AdTargeting targetingInfo, Bundle customEventExtras);

}
