/*
 * Supplies a device id. It prefers the advertising id from AdvertisingIdProvider and otherwise
 * uses a random UUID saved in the default shared preferences. The result is cached in a static
 * field, so later calls skip the lookup. When called on the main thread, the lookup runs on a
 * helper thread and the caller waits up to two seconds for it.
 */
package com.valvoro.client.j2me.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.utils.DeviceIdBridge;

import java.util.UUID;

import unnamed.AdvertisingIdProvider;
import unnamed.AdvertisingInfo;

public class DeviceIdHelper implements DeviceIdBridge {

    private static final String tag = "DeviceIdHelper";
    /**
     * Process-wide cache that stays null until the first getDeviceId call completes.
     */
    private static String mDeviceId;

    @Override
    public String getDeviceId() {
        final Context activity = J2ABMIDletActivity.DEFAULT_ACTIVITY;
        if (mDeviceId == null) {
            // Compares the main looper with the current thread's looper to keep the advertising
            // lookup off the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Log.w(tag, "Trying to get deviceId from Main thread, using separate thread for this.");
                final String[] holder = new String[1];
                // The lock is taken before the helper thread starts, so the helper cannot call
                // notifyAll until wait has released the lock. This means the notification cannot
                // be missed.
                synchronized (holder) {
                    new Thread() {
                        public void run() {
                            String deviceId = getAdvertisingId(activity);
                            synchronized (holder) {
                                holder[0] = deviceId;
                                holder.notifyAll();
                            }
                        }
                    }.start();
                    try {
                        // Waits at most 2000 ms. On timeout or interrupt, holder[0] is still null
                        // and the UUID fallback below is used.
                        holder.wait(2000);
                    } catch (InterruptedException e) {
                    }
                    mDeviceId = holder[0];
                }
            } else {
                mDeviceId = getAdvertisingId(activity);
            }

            // An empty advertising id counts as missing.
            if (mDeviceId == null || mDeviceId.isEmpty()) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
                // A generated UUID is saved, so it stays the device id in later processes.
                String uuid = settings.getString("deviceId", null);
                if (uuid == null || uuid.isEmpty()) {
                    uuid = UUID.randomUUID().toString();
                    Log.w(tag, "AdvertisingId not available, generating UUID for this device");
                    // commit writes synchronously, so the UUID is stored before it is returned.
                    settings.edit().putString("deviceId", uuid).commit();
                }
                mDeviceId = uuid;
            }
        }

        return mDeviceId;
    }

    /**
     * Returns the id from AdvertisingIdProvider.getInfo, or null when getInfo throws an Exception
     * or returns null.
     */
    static String getAdvertisingId(Context activity) {
        AdvertisingInfo advertisingInfo = null;
        try {
            advertisingInfo = AdvertisingIdProvider.getInfo(activity);
        } catch (Exception e) {
            Log.w(tag, "Can't get AdvertisingId", e);
        }

        String advertisingId = null;
        if (advertisingInfo != null) {
            advertisingId = advertisingInfo.id;
        }

        return advertisingId;
    }
}
