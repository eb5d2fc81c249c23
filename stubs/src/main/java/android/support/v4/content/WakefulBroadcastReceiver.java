package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Stand-in for the support library's WakefulBroadcastReceiver: starts a service while holding a
 * partial wake lock, which lapses after a minute.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + intent.getComponent());
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        return context.startService(intent);
    }
}
