/*
 * Declares an ad bridge that takes age and gender ints, with an enabled check and an interstitial
 * call.
 */
package com.renlano.client.android2me.bridge.advertisement.moneytap;

public interface MoneyTapBridge {
    void setAge(int age);

    void setGender(int gender);

    boolean isEnabled();

    void showInterstitial();
}
