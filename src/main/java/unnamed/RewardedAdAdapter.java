package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Adapter contract whose only request method is requestNativeAd, which takes a NativeAdListener,
 * native options and extras.
 */
public interface RewardedAdAdapter extends AdLifecycle {
    void requestNativeAd(Context context, NativeAdListener listener, Bundle serverParameters, AdOptions nativeAdOptions, Bundle customEventExtras);
}
