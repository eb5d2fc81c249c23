/*
 * Requests a location; since the method returns void, the result comes back through the listener
 * passed in.
 */
package com.renlano.client.android2me.bridge.geolocation;

public interface GeoLocationBridge {

    void getLocation(GeoLocationListener locationListener);
}
