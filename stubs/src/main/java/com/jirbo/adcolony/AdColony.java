package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdColony SDK: no ad network is reached. configure names the zone that
 * AdColonyV4VCAd shows; showing reports the reward to the listeners at once.
 */
public final class AdColony {
    static String zoneId;
    static final List<AdColonyV4VCListener> listeners = new ArrayList<AdColonyV4VCListener>();

    private AdColony() {
    }

    /**
     * Keeps only the first zone; AdColony registers every zone given.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zoneId = zoneIds.length > 0 ? zoneIds[0] : null;
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        listeners.add(listener);
    }

    // The activity's life cycle: the stand-in holds nothing that follows it.

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
