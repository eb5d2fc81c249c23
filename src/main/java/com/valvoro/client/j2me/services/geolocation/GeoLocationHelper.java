/*
 * Answers a request for the device's position with latitude, longitude and, when a geocoder can
 * resolve them, city and country. A location the enabled providers already know is used at once.
 * Otherwise it asks GeoLocationClient for GPS updates every second and reports only the first fix
 * that arrives. Either way the coordinates go through detectLocality before the listener is
 * called, on the calling thread or on the main looper.
 */
package com.valvoro.client.j2me.services.geolocation;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationBridge;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationData;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.LocationUpdateListener;

public class GeoLocationHelper implements GeoLocationBridge {

    @Override
    public void getLocation(final GeoLocationListener listener) {
        // A cached fix, however old, is preferred over waiting for a new one.
        Location location = GeoLocationClient.getLastSavedLocation();
        System.out.println("getLastLocation: location = " + location);
        if (location != null) {
            GeoLocationData geoLocationData = new GeoLocationData();
            geoLocationData.latitude = location.getLatitude();
            System.out.println("getLastLocation: latitude = " + geoLocationData.latitude);
            geoLocationData.longitude = location.getLongitude();
            System.out.println("getLastLocation: longitude = " + geoLocationData.longitude);
            geoLocationData = detectLocality(geoLocationData);
            listener.geoLocationDataReceived(geoLocationData);
            return;
        }

        // Reached only when no provider has a cached fix; the high-accuracy priority makes
        // GeoLocationClient use the GPS provider.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;

        // Intervals are in milliseconds, so 1 * 1000 is one second.
        long timeMult = 1000;
        LocationRequest.checkInterval(1 * timeMult);
        locationRequest.interval = 1 * timeMult;

        // unless set explicitly, the second interval follows as a sixth of the first one
        if (!locationRequest.explicitFastestInterval) {
            // With an interval of 1000 this gives 1000 / 6 = 166.67, truncated to 166; the
            // explicit value set just below replaces it with 1000.
            locationRequest.fastestInterval = (long) (locationRequest.interval / 6D);
        }

        LocationRequest.checkInterval(1 * timeMult);
        locationRequest.explicitFastestInterval = true;
        locationRequest.fastestInterval = 1 * timeMult;

        // If GeoLocationClient is not connected, no fix and no callback arrive until
        // connectInstance runs.
        GeoLocationClient.requestGeoLocationUpdates(locationRequest, new LocationUpdateListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Removing itself first makes this a one-shot request, so only the first fix
                // reaches the listener.
                GeoLocationClient.removeGeoLocationUpdates(this);

                System.out.println("onLocationChanged: location = " + location);
                GeoLocationData geoLocationData = new GeoLocationData();
                geoLocationData.latitude = location.getLatitude();
                System.out.println("getLastLocation: latitude = " + geoLocationData.latitude);
                geoLocationData.longitude = location.getLongitude();
                System.out.println("getLastLocation: longitude = " + geoLocationData.longitude);
                geoLocationData = detectLocality(geoLocationData);
                listener.geoLocationDataReceived(geoLocationData);
            }
        });
    }

    /**
     * Fills in city and country on the same object it is given and returns it; when no address is
     * found those fields keep whatever they held.
     */
    GeoLocationData detectLocality(GeoLocationData geoLocationData) {
        Address address = null;
        if (Geocoder.isPresent()) {
            // Locale.ENGLISH makes the returned place names come back in English.
            Geocoder geoCoder = new Geocoder(J2ABMIDletActivity.DEFAULT_ACTIVITY, Locale.ENGLISH);
            try {
                // A synchronous lookup that blocks the calling thread until the geocoder answers
                // or fails.
                List<Address> addresses = geoCoder.getFromLocation(
                        geoLocationData.latitude,
                        geoLocationData.longitude,
                        // only a single address is needed
                        1);

                if (!addresses.isEmpty()) {
                    address = addresses.get(0);
                } else {
                    System.out.println("Addresses list is empty for this location");
                }
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                System.out.println("Can't determine address: ");
                ioException.printStackTrace();
            }
        } else {
            System.out.println("GeoCoder is not available - can't detect country and city");
        }
        if (address != null) {
            System.out.println("Address has been successfully determined: " + address);
            geoLocationData.city = address.getLocality();
            geoLocationData.country = address.getCountryName();
        }
        return geoLocationData;
    }
}
