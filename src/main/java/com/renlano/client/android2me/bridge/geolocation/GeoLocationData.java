/*
 * Mutable holder for a city and a country name, plus latitude and longitude as doubles.
 */
package com.renlano.client.android2me.bridge.geolocation;

public class GeoLocationData {

    public String city;
    public String country;
    public double latitude;
    public double longitude;
}
