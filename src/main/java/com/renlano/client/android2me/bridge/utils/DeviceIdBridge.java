/*
 * Single-method bridge that returns the device identifier as a string.
 */
package com.renlano.client.android2me.bridge.utils;

/**
 * An id that stays the same for this device.
 */
public interface DeviceIdBridge {
    String getDeviceId();
}
