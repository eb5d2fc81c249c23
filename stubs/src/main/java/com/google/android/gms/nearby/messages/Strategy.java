// Stand-in for Play-services nearby Strategy: how messages are discovered. Nearby services are not
// rebuilt here.
package com.google.android.gms.nearby.messages;

/**
 * Unlike Play services, there are no constants, builder, accessors or parcelling; it only stores
 * values.
 */
public final class Strategy {
    private final int versionCode;
    private final int reserved;
    private final int ttlSeconds;
    private final int mode;
    private final boolean reservedFlag;
    private final int distanceType;
    private final int discoveryMode;

    public Strategy(int versionCode, int reserved, int ttlSeconds, int mode, boolean reservedFlag,
                    int distanceType, int discoveryMode) {
        this.versionCode = versionCode;
        this.reserved = reserved;
        this.ttlSeconds = ttlSeconds;
        this.mode = mode;
        this.reservedFlag = reservedFlag;
        this.distanceType = distanceType;
        this.discoveryMode = discoveryMode;
    }
}
