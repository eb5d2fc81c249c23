package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK: no ad network is reached and no video plays. Once started, a
 * rewarded video at a location is reported to the delegate as completed there at once, with no
 * reward configured (0); before the start it fails to load.
 */
public final class Chartboost {
    private static boolean started;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = true;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void showRewardedVideo(String location) {
        if (delegate == null) {
            return;
        }
        if (started) {
            delegate.didCompleteRewardedVideo(location, 0);
        } else {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
        }
    }

    /** No ad is ever on the screen to be closed by Back. */
    public static boolean onBackPressed() {
        return false;
    }

    // The activity's life cycle: the stand-in holds nothing that follows it.

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
