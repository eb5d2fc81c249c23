package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest, with the member names that the code uses:
 * dX the priority, aXs the interval, aXt the fastest interval, aXu whether that was set, o() the
 * interval check. The defaults are the public ones: balanced power, an hour, a sixth of it.
 */
public final class LocationRequest {
    public int dX = 102;
    public long aXs = 60 * 60 * 1000;
    public long aXt = aXs / 6;
    public boolean aXu;

    public static void o(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
