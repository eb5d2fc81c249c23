package com.valvoro.client.j2me.services.geolocation;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.LocationRequest;
import com.valvoro.client.android.app.J2ABMIDletActivity;

import unnamed.LocationUpdateListener;

public class GeoLocationClient {
    static final String TAG = "GeoLocationClient";

    private static GeoLocationClient instance = null;

    /** Minimum android API level from which this class-wrapper is used */
    private static final int MIN_OS_VERSION = 10;

    private GeoLocationClient(Context context) {}

    public static void init() {
        if (Build.VERSION.SDK_INT >= MIN_OS_VERSION) {
            try {
                instance = new GeoLocationClient(J2ABMIDletActivity.DEFAULT_ACTIVITY);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            System.out.println(TAG + " api version " + Build.VERSION.SDK_INT + " not supported");
        }
    }

    public static void requestGeoLocationUpdates(LocationRequest locationRequest, final LocationUpdateListener listener) {}

    public static void removeGeoLocationUpdates(final LocationUpdateListener listener) {}

    public static void connectInstance() {}

    public static void disconnectInstance() {}

    public static Location getLastSavedLocation() {
        return null;
    }

}
