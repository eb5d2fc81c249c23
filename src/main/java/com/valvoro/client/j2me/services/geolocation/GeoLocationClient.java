/*
 * Keeps one shared LocationManager wrapper and a table of location-update requests, each keyed by
 * the listener that asked for it. A request is stored by requestGeoLocationUpdates but only
 * registered with Android while the client is connected: connectInstance registers every stored
 * request, disconnectInstance unregisters them but keeps the table, and removeGeoLocationUpdates
 * drops one entry for good. init must run first, since every static method goes through the single
 * instance. getLastSavedLocation skips updates entirely and reads the providers' cached fixes.
 */
package com.valvoro.client.j2me.services.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.valvoro.client.android.app.J2ABMIDletActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.LocationUpdateListener;

public class GeoLocationClient {
    static final String TAG = "GeoLocationClient";

    /**
     * Set only by init; until init succeeds, every static method below dereferences null and
     * throws NullPointerException.
     */
    private static GeoLocationClient instance = null;

    /** Minimum android API level from which this class-wrapper is used */
    private static final int MIN_OS_VERSION = 10;

    private final LocationManager locationManager;
    /** The updates asked for; they run while the client is connected */
    private final Map<LocationUpdateListener, Updates> updates = new HashMap<LocationUpdateListener, Updates>();
    /**
     * Decides whether a newly requested update starts at once or waits for connectInstance.
     */
    private boolean connected;

    private GeoLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Android's updates at the request's interval, handed on to one listener */
    private class Updates implements LocationListener {
        final LocationRequest request;
        final LocationUpdateListener listener;

        Updates(LocationRequest request, LocationUpdateListener listener) {
            this.request = request;
            this.listener = listener;
        }

        void start() {
            // Only PRIORITY_HIGH_ACCURACY selects GPS; every other priority uses the network
            // provider.
            String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // A minimum distance of 0 means updates are limited by time alone, and callbacks run
            // on the main thread's looper.
            locationManager.requestLocationUpdates(provider, request.interval, 0, this, Looper.getMainLooper());
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }

        // abstract before API 30
        public void onStatusChanged(String provider, int status, Bundle extras) {}
        public void onProviderEnabled(String provider) {}
        public void onProviderDisabled(String provider) {}
    }

    public static void init() {
        if (Build.VERSION.SDK_INT >= MIN_OS_VERSION) {
            try {
                // Any failure here is only printed, which leaves instance null.
                instance = new GeoLocationClient(J2ABMIDletActivity.DEFAULT_ACTIVITY);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            System.out.println(TAG + " api version " + Build.VERSION.SDK_INT + " not supported");
        }
    }

    public static synchronized void requestGeoLocationUpdates(LocationRequest locationRequest, final LocationUpdateListener listener) {
        Updates listenerUpdates = instance.new Updates(locationRequest, listener);
        // The map is keyed by listener, so asking twice with the same listener replaces the stored
        // entry.
        instance.updates.put(listener, listenerUpdates);
        // When disconnected, the request just waits in the table until the next connectInstance.
        if (instance.connected) {
            listenerUpdates.start();
        }
    }

    public static synchronized void removeGeoLocationUpdates(final LocationUpdateListener listener) {
        // A listener that was never registered, or was already removed, yields null and nothing
        // else happens.
        Updates listenerUpdates = instance.updates.remove(listener);
        if (listenerUpdates != null) {
            instance.locationManager.removeUpdates(listenerUpdates);
        }
    }

    public static synchronized void connectInstance() {
        instance.connected = true;
        for (Updates listenerUpdates : instance.updates.values()) {
            listenerUpdates.start();
        }
    }

    /** The updates asked for stop until the next connect */
    public static synchronized void disconnectInstance() {
        instance.connected = false;
        // Entries stay in the map, so the next connectInstance restarts exactly these requests.
        for (Updates listenerUpdates : instance.updates.values()) {
            instance.locationManager.removeUpdates(listenerUpdates);
        }
    }

    /** The newest of the locations that the enabled providers last knew, or null */
    public static Location getLastSavedLocation() {
        Location last = null;
        // Only enabled providers are asked.
        for (String provider : instance.locationManager.getProviders(true)) {
            Location location = instance.locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the largest time, e.g. a GPS fix at 5000 ms beats a network fix
            // at 3000 ms; providers with no cached fix are skipped.
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

}
