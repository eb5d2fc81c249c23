package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Play services' AdvertisingIdClient: the device has no advertising id until a
 * test's own call sets advertisingId.
 */
public final class AdvertisingIdProvider {
    public static String advertisingId;

    private AdvertisingIdProvider() {
    }

    /**
     * No main-thread check here, unlike Play services.
     */
    public static AdvertisingInfo getInfo(Context context) throws IOException {
        if (advertisingId == null) {
            throw new IOException("no advertising id on this device");
        }
        return new AdvertisingInfo(advertisingId);
    }
}
