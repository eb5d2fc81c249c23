package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support library's WakefulBroadcastReceiver: starts a service while holding a
 * partial wake lock, which the service releases through completeWakefulIntent when its work is
 * done, or which lapses after a minute.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;
    private static final String EXTRA_WAKE_LOCK_ID = "wakeLockId";
    private static final Map<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<Integer, PowerManager.WakeLock>();
    private static int lastWakeLockId;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + intent.getComponent());
        wakeLock.setReferenceCounted(false);
        // The lock is held even when startService finds no service, unlike the support library,
        // which then takes none.
        wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        synchronized (wakeLocks) {
            wakeLocks.put(++lastWakeLockId, wakeLock);
            intent.putExtra(EXTRA_WAKE_LOCK_ID, lastWakeLockId);
        }
        return context.startService(intent);
    }

    /** Releases the wake lock taken for the intent; false when it holds none. */
    public static boolean completeWakefulIntent(Intent intent) {
        PowerManager.WakeLock wakeLock;
        synchronized (wakeLocks) {
            wakeLock = wakeLocks.remove(intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0));
        }
        if (wakeLock == null) {
            return false;
        }
        wakeLock.release();
        return true;
    }
}
