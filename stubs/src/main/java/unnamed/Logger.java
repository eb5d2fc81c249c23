// Stand-in for the Play-services ads logger: writes to the Android log.
package unnamed;

import android.util.Log;

final class Logger {
    private static final String TAG = "Ads";

    static void info(String message) {
        Log.i(TAG, message);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }

    static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
