/*
 * Follows push messaging from registration to the notification and the URL that a tap on it opens,
 * and checks that analytics hits reach the tracker. Registration answers on a listener, possibly
 * on another thread, so the test waits on a blocking queue. The push is broadcast after the
 * activity has finished. The wakeful path holds a wake lock until the intent service has handled
 * the push. The push's URL is then read once through the startup-URL bridge.
 */
package com.valvoro.client.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.renlano.client.android2me.bridge.google.analytics.TrackerBridge;
import com.renlano.client.android2me.bridge.google.cloud.messaging.GcmBridge;
import com.renlano.client.android2me.bridge.google.cloud.messaging.RegistrationIdListener;
import com.renlano.client.android2me.bridge.utils.StartupUrlHelper;
import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletService;
import com.valvoro.client.android.app.jagchess.GcmIntentService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

public class MessagingBridgesTest extends BridgeTestCase {
    @Test
    public void pushRegistersAndAPushOfTheClosedAppOpensItsUrl() throws Exception {
        Robolectric.buildService(MidletService.class).create();  // Android runs the service that the app starts
        GcmBridge gcm = bridge("com.valvoro.client.j2me.services.gcm.GcmManager");
        BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
        gcm.registerService(listener(RegistrationIdListener.class, heard), "sender-1");
        // The registration id is whatever follows the method name in the recorded call, and it
        // must equal the id saved in the activity's preferences.
        String registrationId = heard.poll(5, TimeUnit.SECONDS).substring("onRegistrationIdReceived ".length());
        assertEquals(registrationId, activity.getSharedPreferences("J2ABMIDletActivity", 0).getString("registration_id", null));

        // Finishing the activity means the push reaches an app that is closed.
        activity.finish();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(activity.getPackageName())
                .putExtra("msg", "Your move").putExtra("url", "https://example.org/table/5");
        activity.sendOrderedBroadcast(push, null);
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // The receiver took a wake lock when it started the service, and the lock stays held until
        // the service has run.
        assertTrue(wakeLock.isHeld());
        Intent service = null;
        // The test picks out the started intent aimed at GcmIntentService; if more than one
        // matches, the last one wins.
        for (Intent started : shadowOf(activity.getApplication()).getAllStartedServices()) {
            service = new ComponentName(activity, GcmIntentService.class).equals(started.getComponent()) ? started : service;
        }
        Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
        // Handling the intent releases the wake lock taken for it.
        assertFalse(wakeLock.isHeld());

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by tag "0" and the service's id; its text is the push's
        // msg extra, and its channel must exist.
        Notification notification = shadowOf(notifications).getNotification("0", GcmIntentService.NOTIFICATION_ID);
        assertEquals("Your move", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        // Tapping the notification opens the app's main activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(J2ABMIDletActivity.class.getName(), tap.getComponent().getClassName());
        StartupUrlHelper startupUrl = bridge("com.valvoro.client.j2me.utils.StartupUrlHelperImpl");
        assertEquals("https://example.org/table/5", startupUrl.getStartupUrl());
        // The startup URL is handed out once and reads as null afterwards.
        assertNull(startupUrl.getStartupUrl());
    }

    @Test
    public void analyticsHitsReachTheTrackerWithTheirFields() throws Exception {
        TrackerBridge tracker = bridge("com.valvoro.client.j2me.eventstracker.TrackerBridgeImpl");
        tracker.sendAnalyticsScreenShowEvent("Lobby");
        tracker.sendAnalyticsEvent("game", "move", "e2e4", 3L);
        // The two hits are recorded in the order they were sent, one screen view followed by one
        // event.
        List<Map<String, String>> hits = activity.getTracker().hits;
        assertEquals(2, hits.size());
        // The keys are hit fields: &t is the hit type, &cd the screen name and &tid the tracker
        // id.
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("Lobby", hits.get(0).get("&cd"));
        assertEquals("UA-00000000-1", hits.get(0).get("&tid"));
        Map<String, String> event = hits.get(1);
        // The event's category, action, label and value, 3, arrive as separate fields.
        assertEquals("event game move e2e4 3", event.get("&t") + " " + event.get("&ec") + " " + event.get("&ea")
                + " " + event.get("&el") + " " + event.get("&ev"));
    }
}
