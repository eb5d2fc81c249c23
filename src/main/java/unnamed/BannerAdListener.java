package unnamed;

/**
 * Callbacks that a banner adapter reports to: load, failure with an error code, and user
 * interactions.
 */
public interface BannerAdListener {
    void onBannerAdLoaded();

    void onBannerAdFailed(int errorCode);

    void onBannerAdClicked();

    void onBannerAdOpened();

    void onBannerAdClosed();

    void onBannerAdLeftApp();
}
