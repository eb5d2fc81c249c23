/*
 * Reports whether Ogury ads are enabled by asking the shared default activity. Showing an
 * interstitial does nothing here.
 */
package com.valvoro.client.j2me.services.advertisement.ogury;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.advertisement.ogury.OguryBridge;

/** Bridge implementation for ogury media network
 */
public class OguryBridgeImpl implements OguryBridge {

    /**
     * Read once when the bridge is created, so a later change of the default activity is not seen.
     */
    J2ABMIDletActivity activity = J2ABMIDletActivity.DEFAULT_ACTIVITY;

    @Override
    public boolean isEnabled() {
        return activity.isOguryEnabled();
    }

    @Override
    public void showInterstitial()
    {

    }

}
