package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: the priority, the interval, the fastest
 * interval and whether that was set, and the interval check. The defaults are the public ones:
 * balanced power, an hour, a sixth of it.
 */
public final class LocationRequest {
    /** The priority for the most accurate locations, which GPS gives */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * These fields are public and can be set with no check, whereas Play services keeps them
     * behind setters that validate the values.
     */
    public int priority = 102;
    public long interval = 60 * 60 * 1000;
    public long fastestInterval = interval / 6;
    public boolean explicitFastestInterval;

    public static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
