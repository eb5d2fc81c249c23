/*
 * Passes the listener to the shared Chartboost delegate. It then asks the SDK to show a rewarded
 * video at the location named "Default", printing the request to standard output first.
 */
package com.valvoro.client.j2me.services.advertisement.chartboost;

import com.chartboost.sdk.Chartboost;
import com.renlano.client.android2me.bridge.advertisement.chartboost.ChartboostBridge;
import com.renlano.client.android2me.bridge.advertisement.chartboost.ChartboostEventListener;

public class ChartboostBridgeImpl implements ChartboostBridge
{
  public void setEventListener(ChartboostEventListener eventListener)
  {
    ChartboostDelegateImpl.setEventListener(eventListener);
  }

  public void showRewardedVideo()
  {
    System.out.println("Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT)");
    Chartboost.showRewardedVideo("Default");
  }
}
