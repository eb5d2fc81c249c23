/*
 * Receives AdColony reward callbacks and passes the success flag, reward name and amount to
 * whichever bridge listener was set last. Both fields are static, so every instance forwards to
 * the same listener.
 */
package com.valvoro.client.j2me.services.advertisement.adcolony;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.renlano.client.android2me.bridge.advertisement.adcolony.AdColonyEventListener;

public class AdColonyV4VCListenerImpl implements AdColonyV4VCListener
{
  private static AdColonyV4VCListenerImpl instance = null;
  private static AdColonyEventListener eventListener = null;

  /**
   * Creates the one shared instance on the first call and returns that same instance afterwards.
   */
  public static AdColonyV4VCListenerImpl getInstance()
  {
    if (instance == null)
    {
      instance = new AdColonyV4VCListenerImpl();
    }
    return instance;
  }

  public static void setEventListener(AdColonyEventListener eventListener)
  {
    AdColonyV4VCListenerImpl.eventListener = eventListener;
  }

  @Override
  public void onAdColonyV4VCReward( AdColonyV4VCReward aReward )
  {
    // With no listener set, the reward is dropped and not stored.
    if (eventListener != null)
    {
      eventListener.onAdColonyV4VCReward(aReward.success(), aReward.name(), aReward.amount());
    }
  }
}
