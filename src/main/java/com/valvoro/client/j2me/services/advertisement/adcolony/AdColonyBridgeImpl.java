/*
 * Connects the bridge to AdColony rewarded video. The listener is handed to the shared reward
 * callback class, and a new ad object is shown only when it reports ready.
 */
package com.valvoro.client.j2me.services.advertisement.adcolony;

import com.jirbo.adcolony.AdColonyV4VCAd;
import com.renlano.client.android2me.bridge.advertisement.adcolony.AdColonyBridge;
import com.renlano.client.android2me.bridge.advertisement.adcolony.AdColonyEventListener;

public class AdColonyBridgeImpl implements AdColonyBridge
{
  public void setEventListener(AdColonyEventListener eventListener)
  {
    AdColonyV4VCListenerImpl.setEventListener(eventListener);
  }

  public boolean showRewardedVideo()
  {
    boolean result = false;
    AdColonyV4VCAd ad = new AdColonyV4VCAd();
    // When no ad is ready, nothing is shown and false is returned.
    if (ad.isReady())
    {
      ad.show();
      result = true;
    }
    return result;
  }
}
