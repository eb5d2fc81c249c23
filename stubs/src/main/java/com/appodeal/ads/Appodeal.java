package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Appodeal SDK: no ad network is reached. Only the ad types that initialize
 * named can be shown; an interstitial tells its callbacks that it was shown and closed.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 1;

    private static int initializedTypes;
    private static InterstitialCallbacks interstitialCallbacks;
    private static final UserSettings userSettings = new UserSettings();

    private Appodeal() {
    }

    /** The stand-in mediates no networks, so there is none to leave out. */
    public static void disableNetwork(Context context, String network) {
    }

    /** The stand-in asks for no location. */
    public static void disableLocationPermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static UserSettings getUserSettings(Context context) {
        return userSettings;
    }

    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & initializedTypes) == 0) {
            return false;
        }
        if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            // Both callbacks run before show returns; in the SDK the close comes only when the
            // user shuts the ad.
            interstitialCallbacks.onInterstitialShown();
            interstitialCallbacks.onInterstitialClosed();
        }
        return true;
    }
}
