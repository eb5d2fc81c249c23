// Stand-in for the Play-services analytics logger: writes to the Android log.
package unnamed;

import android.util.Log;

public final class AnalyticsLogger {
    public void info(String message) {
        Log.i("Analytics", message);
    }
}
