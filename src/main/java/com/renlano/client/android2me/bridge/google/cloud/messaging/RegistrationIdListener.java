/*
 * Callback for GcmBridge.registerService, which receives the id as a plain string.
 */
package com.renlano.client.android2me.bridge.google.cloud.messaging;

/**
 * Hears the registration id that push messages are addressed to.
 */
public interface RegistrationIdListener {
    void onRegistrationIdReceived(String registrationId);
}
