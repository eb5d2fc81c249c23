package unnamed;

/**
 * Rewarded video events without the adapter argument: reward, load, failure code, open, start,
 * close and leaving the app.
 */
public interface RewardedVideoListener2 {
    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApp();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailed(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();
}
