/*
 * Single-method bridge; the registration id arrives later through the listener that is passed in.
 */
package com.renlano.client.android2me.bridge.google.cloud.messaging;

/**
 * Registers the device for push messages of the given sender.
 */
public interface GcmBridge {
    void registerService(RegistrationIdListener listener, String senderId);
}
