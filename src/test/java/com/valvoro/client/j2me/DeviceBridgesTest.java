package com.valvoro.client.j2me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.renlano.client.android2me.bridge.geolocation.GeoLocationBridge;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationData;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class DeviceBridgesTest extends BridgeTestCase {
    /** Android's geocoder, which names the place that a test gives. */
    @Implements(Geocoder.class)
    public static class Places {
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void locationComesWithItsCityAndCountry() throws Exception {
        Places.place = new Address(Locale.ENGLISH);
        Places.place.setLocality("Lyon");
        Places.place.setCountryName("France");
        GeoLocationBridge geo = bridge("com.valvoro.client.j2me.services.geolocation.GeoLocationHelper");
        final List<GeoLocationData> heard = new ArrayList<GeoLocationData>();
        GeoLocationListener listener = new GeoLocationListener() {
            @Override
            public void geoLocationDataReceived(GeoLocationData data) {
                heard.add(data);
            }
        };
        geo.getLocation(listener);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        geo.getLocation(listener);  // the last known location, at once
        assertEquals(2, heard.size());
        for (GeoLocationData data : heard) {
            assertEquals(45.76, data.latitude, 1e-9);
            assertEquals(4.84, data.longitude, 1e-9);
            assertEquals("Lyon", data.city);
            assertEquals("France", data.country);
        }
    }
}
