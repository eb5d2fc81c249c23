package unnamed;

import android.content.Context;

/** Stand-in for Google Play services' availability check: the stand-in services are on this device. */
public final class PlayServicesChecker {
    public static final int SUCCESS = 0;

    private PlayServicesChecker() {
    }

    public static int checkAvailability(Context context) {
        return SUCCESS;
    }
}
