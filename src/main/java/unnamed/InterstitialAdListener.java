package unnamed;

/**
 * Callbacks an interstitial adapter reports to: load, failure code, open, close, click and leaving
 * the app.
 */
public interface InterstitialAdListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailed(int errorCode);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdClicked();

    void onInterstitialAdLeftApp();
}
