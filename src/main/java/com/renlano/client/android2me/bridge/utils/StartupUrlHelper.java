/*
 * Single-method bridge that returns the launch URL as a string.
 */
package com.renlano.client.android2me.bridge.utils;

/**
 * The URL that the app was started with (from a push message), handed out once.
 */
public interface StartupUrlHelper {
    String getStartupUrl();
}
