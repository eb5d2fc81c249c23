/*
 * Declares an ad bridge with just two calls: an enabled check and an interstitial display.
 */
package com.renlano.client.android2me.bridge.advertisement.ogury;

public interface OguryBridge {

    boolean isEnabled();

    void showInterstitial();
}
