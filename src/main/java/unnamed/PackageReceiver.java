/*
 * Waits for the com.google.android.gms package to become available. registerAndCheck subscribes to
 * package-added broadcasts, then asks whether the package is already usable. If it is,
 * onGmsInstalled runs at once, the receiver unregisters and null is returned. Otherwise the
 * receiver is returned, and onReceive fires the callback when that package is added.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public abstract class PackageReceiver extends BroadcastReceiver {
    protected Context mContext;

    PackageReceiver() {
    }

    public static <T extends PackageReceiver> T register(Context context, T receiver) {
        // Runs ClientSettings.verifyEnvironment first, then does the same work as
        // registerAndCheck.
        ClientSettings.verifyEnvironment();
        return registerAndCheck(context, receiver);
    }

    public static <T extends PackageReceiver> T registerAndCheck(Context context, T receiver) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        context.registerReceiver(receiver, intentFilter);
        // Stored after registering so that unregister can later undo the registration with the
        // same context.
        receiver.mContext = context;
        // While isPackageUnavailable reports true, the receiver keeps listening and is handed back
        // to the caller.
        if (ClientSettings.isPackageUnavailable(context, "com.google.android.gms")) {
            return receiver;
        }
        // Already available, so the callback fires now and listening stops. The null return tells
        // the caller nothing is pending.
        receiver.onGmsInstalled();
        receiver.unregister();
        return null;
    }

    protected abstract void onGmsInstalled();

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name.
        // An intent without data yields null and is ignored.
        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
        if ("com.google.android.gms".equals(schemeSpecificPart)) {
            onGmsInstalled();
            unregister();
        }
    }

    /**
     * Synchronized and null-checked, so only the first of several calls reaches
     * unregisterReceiver. Later calls find mContext null.
     */
    public final synchronized void unregister() {
        if (this.mContext != null) {
            this.mContext.unregisterReceiver(this);
        }
        this.mContext = null;
    }
}
