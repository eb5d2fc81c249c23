/*
 * Receives a GeoLocationData object, the reply to a getLocation request made through the location
 * bridge.
 */
package com.renlano.client.android2me.bridge.geolocation;

public interface GeoLocationListener {

    void geoLocationDataReceived(GeoLocationData geoLocationData);
}
