/*
 * Forwards both analytics calls from the bridge interface, with arguments unchanged, to the shared
 * default activity, which does the actual sending; nothing is buffered or checked here.
 */
package com.valvoro.client.j2me.eventstracker;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.google.analytics.TrackerBridge;

public class TrackerBridgeImpl implements TrackerBridge
{
  public void sendAnalyticsEvent(String category, String action, String label, Long value)
  {
    J2ABMIDletActivity.DEFAULT_ACTIVITY.sendAnalyticsEvent(category, action, label, value);
  }

  public void sendAnalyticsScreenShowEvent(String screenName)
  {
    J2ABMIDletActivity.DEFAULT_ACTIVITY.sendAnalyticsScreenShowEvent(screenName);
  }
}
