/*
 * Builds the host's interstitial bridge by reflection from a class name, so this code compiles
 * without the implementation and gets null when the class is absent. Every call makes a new
 * instance.
 */
package app.config;

import com.renlano.client.android2me.bridge.advertisement.ogury.OguryBridge;

/** The ad bridges of the host, made by their class names as a MIDlet built apart must make them. */
public final class AdManager {
    private static final String OGURY = "com.valvoro.client.j2me.services.advertisement.ogury.OguryBridgeImpl";

    private AdManager() {
    }

    /** The interstitial bridge, or null when the host has none. */
    public static OguryBridge getBridge() {
        try {
            // Any failure is logged and turned into null, whether the class is missing, cannot be
            // instantiated or is not an OguryBridge.
            return (OguryBridge) Class.forName(OGURY).newInstance();
        } catch (Exception e) {
            BaseGameLogic.logError("AdManager: no bridge " + OGURY + ": " + e);
            return null;
        }
    }
}
