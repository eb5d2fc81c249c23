/*
 * Reports the service as disabled and ignores show, age and gender calls, so nothing is sent to
 * any provider.
 */
package com.valvoro.client.j2me.services.advertisement.moneytap;

import com.renlano.client.android2me.bridge.advertisement.moneytap.MoneyTapBridge;

public class MoneyTapBridgeImpl implements MoneyTapBridge
{
  @Override
  public void showInterstitial()
  {
    // do nothing.
  }

  @Override
  public boolean isEnabled()
  {
    return false;
  }

  @Override
  public void setAge(int aAge)
  {
  }

  @Override
  public void setGender(int aGender)
  {
  }
}
