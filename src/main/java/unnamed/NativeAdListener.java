package unnamed;

/**
 * Callbacks for native ad results: the loaded ad, a failure code, and user interactions.
 */
public interface NativeAdListener {

  void onNativeAdLoaded(NativeAdBase nativeAd);

  void onNativeAdFailed(int errorCode);

  void onNativeAdClicked();

  void onNativeAdOpened();

  void onNativeAdClosed();

  void onNativeAdLeftApp();
}
