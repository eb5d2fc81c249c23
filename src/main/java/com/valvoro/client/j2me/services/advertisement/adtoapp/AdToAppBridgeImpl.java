/*
 * Reports whether interstitials are enabled by asking the default activity; the three show methods
 * ignore every call, so nothing is displayed through this bridge.
 */
package com.valvoro.client.j2me.services.advertisement.adtoapp;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.advertisement.adtoapp.AdToAppBridge;

public class AdToAppBridgeImpl implements AdToAppBridge
{
  @Override
  public void showInterstitial()
  {
    // do nothing.
  }

  @Override
  public void showInterstitialImage()
  {
    // do nothing.
  }

  @Override
  public void showInterstitialVideo()
  {
    // do nothing.
  }

  @Override
  public boolean isInterstitialEnabled()
  {
    return J2ABMIDletActivity.DEFAULT_ACTIVITY.isAdToAppEnabled();
  }
}
