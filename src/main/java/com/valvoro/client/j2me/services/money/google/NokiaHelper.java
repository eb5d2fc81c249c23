/*
 * Reports whether Build.MANUFACTURER contains nokia. The name is lowercased with the US locale, so
 * the test does not depend on the device language.
 */
package com.valvoro.client.j2me.services.money.google;

import android.os.Build;

import java.util.Locale;

/**
 * Helper for detecting Nokia devices.
 */
public class NokiaHelper {

    private NokiaHelper() {
    }

    /**
     * Checks whether the device manufacturer is Nokia
     *
     * @return true if the manufacturer name contains "nokia"
     */
    public static boolean isNokiaX() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.toLowerCase(Locale.US).contains("nokia");
    }
}
