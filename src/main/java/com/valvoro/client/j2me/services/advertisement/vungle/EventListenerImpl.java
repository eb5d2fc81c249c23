package com.valvoro.client.j2me.services.advertisement.vungle;

import com.renlano.client.android2me.bridge.advertisement.vungle.VungleEventListener;
import com.vungle.publisher.EventListener;

/**
 * Event listener for Vungle ad calls and other important events
 */
public class EventListenerImpl implements EventListener {

    /**
     * One shared instance; the forwarding target is static, so setting it affects every user of
     * this class.
     */
    private static EventListenerImpl instance = null;
    private static VungleEventListener eventListener = null;

    public static EventListenerImpl getInstance() {
        if (instance == null) {
            instance = new EventListenerImpl();
        }
        return instance;
    }

    public static void setEventListener(VungleEventListener listener) {
        // Passing null stops forwarding; events are then dropped.
        eventListener = listener;
    }

    /**
     * This event is called when an ad is finished
     * @param wasCallToActionClicked
     */
    public void onAdEnd(boolean wasCallToActionClicked) {
    }

    /**
     * This event is called when an ad becomes available or unavailable
     * @param isAdPlayable
     */
    public void onAdPlayableChanged(boolean isAdPlayable) {
    }

    /**
     * This event is called when an ad starts
     */
    public void onAdStart() {
    }

    /**
     * This event is called when an ad becomes unavailable
     * @param reason
     */
    public void onAdUnavailable(String reason) {
    }

    /**
     * This event is called when an ad transitions from the ad view to the landing view (commonly due to a click)
     * @param isCompletedView
     * @param watchedMillis
     * @param playedMillis
     */
    public void onVideoView(boolean isCompletedView, int watchedMillis, int playedMillis) {
        // Of all the callbacks, this is the only one forwarded; ad start, end, playability and
        // unavailability are ignored.
        if (eventListener != null) {
            eventListener.onVideoView(isCompletedView, watchedMillis, playedMillis);
        }
    }

}
