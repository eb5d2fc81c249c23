/*
 * Relays Chartboost rewarded video results to the bridge listener. Completion passes on the
 * location and reward, while a load failure is reported without its location or error. Both
 * outcomes are first printed to standard output.
 */
package com.valvoro.client.j2me.services.advertisement.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.renlano.client.android2me.bridge.advertisement.chartboost.ChartboostEventListener;

public class ChartboostDelegateImpl extends ChartboostDelegate
{
  private static ChartboostDelegateImpl instance = null;
  /**
   * Shared by all instances and null until the bridge sets it; while it is null, results are only
   * printed.
   */
  private static ChartboostEventListener eventListener = null;

  public static ChartboostDelegateImpl getInstance()
  {
    if (instance == null)
    {
      instance = new ChartboostDelegateImpl();
    }
    return instance;
  }

  public static void setEventListener(ChartboostEventListener eventListener)
  {
    ChartboostDelegateImpl.eventListener = eventListener;
  }

  @Override
  public void didCompleteRewardedVideo(String location, int reward)
  {
    System.out.println("didCompleteRewardedVideo: " + location+ " " + reward);
    if (eventListener != null)
    {
      eventListener.didCompleteRewardedVideo(location, reward);
    }
  }

  @Override
  public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
  {
    System.out.println("didFailToLoadRewardedVideo: " + location + " " + error);
    if (eventListener != null)
    {
      eventListener.didFailToLoadRewardedVideo();
    }
  }
}
