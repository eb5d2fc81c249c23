package com.vungle.publisher;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Vungle publisher SDK: no ad network is reached and no video plays. Once
 * initialised an ad is playable; playing it reports to the listeners a start, a completed view
 * (no video, so no milliseconds) and the end.
 */
public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private boolean initialized;
    private List<EventListener> listeners = Arrays.asList();

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * The app id is ignored; the Vungle SDK needs a valid one.
     */
    public boolean init(Context context, String appId) {
        initialized = true;
        return true;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = Arrays.asList(eventListeners);
    }

    public boolean isAdPlayable() {
        return initialized;
    }

    public void playAd() {
        for (EventListener listener : listeners) {
            if (initialized) {
                listener.onAdStart();
                listener.onVideoView(true, 0, 0);
                listener.onAdEnd(false);
            } else {
                listener.onAdUnavailable("not initialized");
            }
        }
    }

    // The activity's life cycle: the stand-in holds nothing that follows it.

    public void onPause() {
    }

    public void onResume() {
    }
}
