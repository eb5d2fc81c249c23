/*
 * Declares an ad bridge that takes age and gender as ints, with an enabled check, interstitial and
 * video calls.
 */
package com.renlano.client.android2me.bridge.advertisement.appodeal;

public interface AppodealBridge {

    void setAge(int age);

    void setGender(int gender);

    boolean isEnabled();

    void showInterstitial();

    void showVideo();
}
