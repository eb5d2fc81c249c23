// Stand-in for Play-services client settings and their availability checks.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ClientSettings {
    /** Checks that Play services may be used here; this stand-in has nothing to check. */
    public static void verifyEnvironment() {
    }

    public static boolean isPackageUnavailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
