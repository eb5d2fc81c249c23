/*
 * Declares an ad bridge that takes an event listener and requests a rewarded video, reporting a
 * boolean.
 */
package com.renlano.client.android2me.bridge.advertisement.vungle;

public interface VungleBridge {

    void setEventListener(VungleEventListener eventListener);

    boolean showRewardedVideo();
}
