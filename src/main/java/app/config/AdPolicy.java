/*
 * Blocks interstitials when no bridge can be made or the bridge reports its ads disabled; every
 * check builds a fresh bridge through AdManager.
 */
package app.config;

import com.renlano.client.android2me.bridge.advertisement.ogury.OguryBridge;

/** Whether an interstitial may be shown: only when the bridge says that its ads are enabled. */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean isBlocked() {
        OguryBridge bridge = AdManager.getBridge();
        return bridge == null || !bridge.isEnabled();
    }
}
