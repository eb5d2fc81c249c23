package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK: no ad network is reached and no video plays. Once initialised
 * an ad is ready; showing it reports its start and completion to the listener. show names no
 * placement, so none is reported.
 */
public final class UnityAds {
    private static IUnityAdsListener listener;

    /**
     * Only COMPLETED; Unity Ads also reports ERROR and SKIPPED.
     */
    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
    }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        if (isReady()) {
            listener.onUnityAdsStart(null);
            listener.onUnityAdsFinish(null, FinishState.COMPLETED);
        }
    }
}
