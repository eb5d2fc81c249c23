/*
 * Handles cloud messages on a background worker thread and turns them into tray notifications. For
 * each intent it logs the extras, skips send-error and deleted-message types, and notifies only
 * when the message text is non-empty and the app's run flag is off; when an avatar id is present,
 * the avatar image is downloaded first. Each notification gets a fresh tag from a persisted
 * counter so earlier ones stay visible, and any redirect URL is saved in preferences. Finally it
 * releases the wake lock that GcmBroadcastReceiver acquired.
 */
package com.valvoro.client.android.app.jagchess;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletService;
import com.valvoro.client.android.app.R;

import java.io.Closeable;
import java.io.InputStream;
import java.net.URL;

import unnamed.BigTextNotificationStyle;
import unnamed.CloudMessaging;
import unnamed.NotificationBuilder;

public class GcmIntentService extends IntentService {
	public static final String tag = GcmIntentService.class.getSimpleName();
	public static final String EXTRA_MESSAGE = "msg";
	
	private static final String TAG = "GcmIntentService";
	private static final String PROPERTY_PUSH_ID = "push_id";
	
	private NotificationManager mNotificationManager;
	NotificationBuilder builder;
	
	/**
	 * All push notifications share this id and differ only by tag; PUSH has ordinal 4.
	 */
	public static final int NOTIFICATION_ID = NotificationGroup.PUSH.ordinal();
	
	public enum NotificationGroup {
		APPLICATION,
		SYSTEM_INFO,
		DIALOG,
		CHAT,
		PUSH;
	}
	
	public GcmIntentService() {
		super(TAG);
		Log.d(TAG, "constructor");
	}
	
	
	/**
	 * @return Application's preferences, where push_id is stored.
	 */
	private static SharedPreferences getGcmPreferences(Context context) {
	    return context.getSharedPreferences("gcm_shared_prefs", Context.MODE_PRIVATE);
	}
	

	/**
	 * Returns the next push ID and stores its successor.
	 * 
	 * @param context application's context.
	 * @return push ID. Zero if there is no value stored.
	 */
	public static long getNextPushId(Context context) {
	    final SharedPreferences prefs = getGcmPreferences(context);
	    // The first call returns 0 and stores 1; the next returns 1 and stores 2.
	    long id = prefs.getLong(PROPERTY_PUSH_ID, 0);
	    // commit writes synchronously, so the successor is stored before the returned id is used.
	    prefs.edit().putLong(PROPERTY_PUSH_ID, id+1).commit();
	    return id;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d(TAG, "onHandleIntent: " + intent);
		
		Bundle extras = intent.getExtras();
		CloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = CloudMessaging.getMessageType(intent);

		Log.d(TAG, "messageType: " + messageType);
		
		for (String key : extras.keySet()) {
			Log.d(TAG, key + " = \"" + extras.get(key) + "\"");
		}
		
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// Send errors and deleted-message notices are ignored; every other message type is handled.
			if (!"send_error".equals(messageType) && !"deleted_messages".equals(messageType)) {

				String msg = extras.getString(EXTRA_MESSAGE);
				String url = extras.getString("url");
				String avatarId = extras.getString("avatarId");
				String pushName = extras.getString("pushName");
				Log.i(tag, "Received: " + extras.getString(EXTRA_MESSAGE));

				// notify only while the application is not running
				if (msg != null && !msg.isEmpty() && !isApplicationRunning()) {
					sendNotification(pushName, msg, url, avatarId);
				}
			}
		} else {
			Log.d(TAG, "extras empty");
		}
		// Runs after both branches to release the wake lock taken by startWakefulService in the
		// receiver.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	
	private void sendNotification(String pushName, String msg, String redirectUrl, String avatarId) {
		if (avatarId != null && !avatarId.isEmpty()) {
			// Builds the avatar address from the string resource, the avatar id and the
			// notification image size in pixels.
			final String avatarUrl = getString(R.string.take_image_url, "images.example", avatarId,
					getResources().getDimensionPixelSize(R.dimen.avatar_notification_image_size));
			// This download blocks, which onHandleIntent's worker thread allows; on failure the
			// image is null and the notification has no large icon.
			final Bitmap image = loadImageFromUrl(avatarUrl);
			sendNotification(pushName, msg, redirectUrl, image);
		} else {
			sendNotification(pushName, msg, redirectUrl, (Bitmap) null);
		}
	}
	
	void sendNotification(String pushName, String msg, String redirectUrl, Bitmap bitmapIcon) {
		// The redirect URL is stored under startupUrl in StartupUrlPreferences, replacing any
		// earlier one.
		if (redirectUrl != null && !redirectUrl.isEmpty()) {
			SharedPreferences startupUrl =
			        getSharedPreferences("StartupUrlPreferences", MODE_PRIVATE);
			SharedPreferences.Editor ed = startupUrl.edit();
			ed.putString("startupUrl", redirectUrl);
			ed.commit();
		}
		
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// Request code 0 with no flags means later calls reuse the same pending intent, which
		// opens J2ABMIDletActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, J2ABMIDletActivity.class), 0);
		
		NotificationBuilder mBuilder = new NotificationBuilder(this)
		.setSmallIcon(R.drawable.icon)
		.setContentTitle(getText(R.string.app_name))
		.setChannelId(MidletService.DEFAULT_NOTIFICATION_CHANNEL_ID)
		.setStyle(new BigTextNotificationStyle().bigText(msg));
		
		mBuilder.notification.defaults = Notification.DEFAULT_ALL;
		mBuilder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		
		if (bitmapIcon != null)
			mBuilder.largeIcon = bitmapIcon;
		mBuilder.contentIntent = contentIntent;
		mBuilder.setContentText(msg);
		
		// Because the tag is read and incremented from preferences, consecutive messages get tags
		// "0", "1", "2" and so on.
		String notificationTag = String.valueOf(GcmIntentService.getNextPushId(this));
		Log.d(tag, "notificationTag=" + notificationTag);
		
		// the notification tag allows multiple system notifications on the tray
		mNotificationManager.notify(notificationTag, NOTIFICATION_ID, mBuilder.build());
	}
	
	private boolean isApplicationRunning() {
		SharedPreferences pref = getSharedPreferences("AppRunChecker",
				Context.MODE_PRIVATE);
		// Defaults to false, so with no stored flag the app counts as not running and
		// notifications are shown.
		return pref.getBoolean("appRunning", false);
	}

	private static Bitmap loadImageFromUrl(String url) {
		Bitmap bitmap = null;
		InputStream is = null;

		try {
			try {
				is = new URL(url).openStream();
				bitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				Log.e(tag, "Can't load image from url (" + url + ")", e);
			}
		} finally {
			// Runs whether opening or decoding failed; the stream variable is still null if the
			// URL could not be opened.
			closeSilently(is);
		}
		return bitmap;
	}
    private static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

}
