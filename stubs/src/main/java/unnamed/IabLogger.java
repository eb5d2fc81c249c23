package unnamed;

import android.util.Log;

/** Stand-in for OpenIAB's Logger: debug lines once init has turned them on, errors always. */
public final class IabLogger {
    private static final String TAG = "IabHelper";
    private static boolean debug;

    private IabLogger() {
    }

    public static void init() {
        debug = true;
    }

    public static void d(Object... parts) {
        if (debug) {
            Log.d(TAG, join(parts));
        }
    }

    public static void e(Object... parts) {
        Log.e(TAG, join(parts));
    }

    private static String join(Object[] parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
