// Stand-in for the Play-services ads device helper: whether this is the main thread.
package unnamed;

import android.os.Looper;

final class DeviceCapabilities {
    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
