package unnamed;

/**
 * Callbacks a rewarded video adapter reports to. Every method takes the reporting adapter as its
 * first argument, so one callback object can tell several adapters apart. Failures carry an error
 * code, and rewards carry a RewardItem.
 */
public interface RewardedVideoCallback {
    void onInitialized(RewardedVideoAd rewardedVideoAdAdapter);

    void onAdClosed(RewardedVideoAd rewardedVideoAdAdapter);

    void onAdFailed(RewardedVideoAd rewardedVideoAdAdapter, int errorCode);

    void onAdLeftApp(RewardedVideoAd rewardedVideoAdAdapter);

    void onAdLoaded(RewardedVideoAd rewardedVideoAdAdapter);

    void onAdOpened(RewardedVideoAd rewardedVideoAdAdapter);

    void onAdStarted(RewardedVideoAd rewardedVideoAdAdapter);

    void onRewardEarned(RewardedVideoAd rewardedVideoAdAdapter, RewardItem rewardItem);
}
