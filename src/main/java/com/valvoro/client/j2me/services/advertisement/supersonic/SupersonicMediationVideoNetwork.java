package com.valvoro.client.j2me.services.advertisement.supersonic;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valvoro.client.android.app.R;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationBridge;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationRewardedVideoListener;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

/** Extends behavior of Supersonic class (mediation agent) by J2ME specific
 */
public class SupersonicMediationVideoNetwork implements SupersonicMediationBridge {

    // Log tag
    public static final String tag = SupersonicMediationVideoNetwork.class.getSimpleName();

    // Implementation in Singleton pattern
    private static SupersonicMediationVideoNetwork mInstance;

    /**
     * Lazy singleton without synchronization; it is meant to be reached from one thread only.
     */
    public static SupersonicMediationVideoNetwork getInstance() {
        if (mInstance == null) {
            mInstance = new SupersonicMediationVideoNetwork();
        }
        return mInstance;
    }

    private SupersonicMediationVideoNetwork() {}

    /** Real video ad network with all standard callback and methods
     */
    private Supersonic mMediationAgent;
    /** Activity of this program for calling super video ad agent methods from correct activity
     - some agent methods must have correct activity as parameter
     */
    private Activity activity;

    /** Inits video ad service by activity of parent application
     */
    public void init(Activity activity) {
        this.activity = activity;

        // init() must run before showRewardedVideo, initRewardedVideo, initInterstitial or
        // showInterstitial, which use the agent without a null check.
        mMediationAgent = SupersonicFactory.getInstance();

    }


    /** Programmer asks to opening supersonic video ad
     */
    public boolean showRewardedVideo() {
        // The result is also returned, so the caller learns whether a video was actually shown.
        boolean isAvailable = mMediationAgent.isRewardedVideoAvailable();
        Log.d(tag, "showRewardedVideo() isRewardedVideoAvailable=" + isAvailable);
        if (isAvailable) {
            mMediationAgent.showRewardedVideo();
        }
        return isAvailable;
    }


    /**
     * Lifecycle calls made before init() are ignored instead of failing.
     */
    public void onResume(Activity activity) {
        if (mMediationAgent != null) {
            mMediationAgent.onResume(activity);
        }
    }


    public void onPause(Activity activity) {
        if (mMediationAgent != null) {
            mMediationAgent.onPause(activity);
        }
    }


    /**
     * The switch comes from an app resource, so it is fixed per build, not at run time.
     */
    public boolean isEnabled(Context ctx) {
        return ctx.getResources().getBoolean(R.bool.supersonic_mediation_is_enabled);
    }


    /** Reference to listener for sending ad state changes to real j2me program
     */
    SupersonicMediationRewardedVideoListener listener;
    /** State of availability of video ad as last reported by Supersonic agent
     */
    boolean isVideoAvailable;
    /** Programmer sets listener for sending ad state changes to this listener
     */
    public void setRewardedVideoListener(SupersonicMediationRewardedVideoListener listener) {
        // A null listener is ignored, so a listener once set cannot be cleared through this
        // method.
        if (listener != null) {
            this.listener = listener;
            Log.d(tag, "setRewardedVideoListener() isVideoAvailable=" + isVideoAvailable);
            // Replays the last known availability at once, so a listener set after the agent has
            // reported still gets the current state.
            listener.onVideoAvailabilityChanged(isVideoAvailable);
        }
    }


    /** Programmer ask name of video network
     */
    public String getName() {
        // Fixed name, independent of the agent's state.
        return "SupersonicMediationAds-me";
    }

    /** Flag for memorize that we initialized ad network
     */
    private boolean isRewardedVideoInitialized;

    /** Inits rewarded video by user id (used for registration in video network)
     */
    public void initRewardedVideo(long id) {
        // Guarded so the agent listener and init run only once; later ids are ignored even if they
        // differ.
        if (!isRewardedVideoInitialized) {
            isRewardedVideoInitialized = true;
            mMediationAgent.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoInitSuccess() {
                    if (listener != null) {
                        listener.onRewardedVideoInitSuccess();
                    }
                }

                @Override
                public void onRewardedVideoInitFail(SupersonicError supersonicError) {
                    if (listener != null) {
                        listener.onRewardedVideoInitFail(supersonicError.getErrorCode(), supersonicError.getErrorMessage());
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (listener != null) {
                        listener.onRewardedVideoAdClosed();
                    }
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    if (listener != null) {
                        // A null placement is forwarded as null names and a reward amount of 0.
                        String placementName = placement != null ? placement.getPlacementName() : null;
                        int rewardAmount = placement != null ? placement.getRewardAmount() : 0;
                        String rewardName = placement != null ? placement.getRewardName() : null;
                        listener.onRewardedVideoAdRewarded(placementName, rewardAmount, rewardName);
                    }
                }

                /** Supersonic agent fires this callback when availability of video content changes
                 - we have to memorize this state and repeat it for real listener in setRewardedVideoListener() method
                 */
                @Override
                public void onVideoAvailabilityChanged(boolean isAvailable) {
                    // Stored even without a listener, so setRewardedVideoListener can replay it
                    // later.
                    isVideoAvailable = isAvailable;
                    Log.d(tag, "onVideoAvailabilityChanged() isAvailable=" + isAvailable);
                    if (listener != null) {
                        listener.onVideoAvailabilityChanged(isAvailable);
                    }
                }

                // Show failures are not forwarded to the listener.
                @Override
                public void onRewardedVideoShowFail(SupersonicError supersonicError) {
                }

                @Override
                public void onVideoStart() {
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }

                @Override
                public void onVideoEnd() {
                    if (listener != null) {
                        listener.onVideoEnd();
                    }
                }


            });
            // The numeric user id is sent to the agent as its decimal string, e.g. 42 becomes
            // "42".
            mMediationAgent.initRewardedVideo(activity, activity.getString(R.string.supersonic_ads_app_key), String.valueOf(id));
        }
    }


    /** Init interstitial by user id (used for registration in video network)
     */
    public void initInterstitial(long id) {
        // Unlike rewarded video, this has no once-only guard, so each call runs init again.
        mMediationAgent.initInterstitial(activity, activity.getString(R.string.supersonic_ads_app_key), String.valueOf(id));
    }

    public boolean showInterstitial() {
        boolean isAvailable = mMediationAgent.isInterstitialReady();
        if (isAvailable) {
            mMediationAgent.showInterstitial();
        }
        return isAvailable;
    }
}
