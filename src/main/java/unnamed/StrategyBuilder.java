/*
 * Collects settings and builds a Strategy from them, after rejecting one combination.
 */
package unnamed;

import com.google.android.gms.nearby.messages.Strategy;

public final class StrategyBuilder {
    private int discoveryMode = 3;
    public int ttlSeconds = 300;
    private int mode = 0;
    public int distanceType = -1;

    public final Strategy buildStrategy() {
        // Throws when distanceType is 2 and mode is 1 at once. The defaults, mode 0 and
        // distanceType -1, pass this check.
        if (this.distanceType == 2 && this.mode == 1) {
            throw new IllegalStateException("Cannot set EARSHOT with BLE only mode.");
        }
        return new Strategy(2, 0, this.ttlSeconds, this.mode, false, this.distanceType, this.discoveryMode);
    }
}
