/*
 * Runs as a foreground service whose ongoing notification reopens J2ABMIDletActivity when tapped.
 * On creation it builds that notification, using the platform builder on API 26 and later after
 * making sure both notification channels exist, and the library NotificationBuilder on older
 * releases, then moves itself to the foreground. Destroying the service removes the notification,
 * and binding is not supported.
 */
package com.valvoro.client.android.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import unnamed.BigTextNotificationStyle;
import unnamed.NotificationBuilder;

public class MidletService extends Service {
	
	/**
	 * Channel for ordinary notifications; both this service's foreground notification and the push
	 * notifications posted by GcmIntentService use it.
	 */
	public static final String DEFAULT_NOTIFICATION_CHANNEL_ID = "default_channel";
	/**
	 * Channel created with no sound and no vibration.
	 */
	public static final String SILENT_NOTIFICATION_CHANNEL_ID = "silent_channel";
	
    @Override
	public void onCreate() {
        super.onCreate();
        System.out.println("MidletService.onCreate()");

        Intent notificationIntent = new Intent(this.getApplicationContext(), J2ABMIDletActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // SINGLE_TOP together with CLEAR_TOP brings an existing activity instance forward instead
        // of stacking a new one on top of it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        // FLAG_CANCEL_CURRENT discards any earlier pending intent with the same request code, so
        // the notification always carries this freshly built intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        CharSequence contentText = getText(R.string.app_name);
        Notification notification = null;
        // Channels exist only from API 26 (Oreo), and the channel-aware builder needs the channel
        // created before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelsForAndroidOreoAndAbove();
            notification = new Notification.Builder(this, DEFAULT_NOTIFICATION_CHANNEL_ID)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setContentTitle(contentText)
                    .setContentText(contentText)
                    .setStyle(new Notification.BigTextStyle().bigText(contentText))
                    .build();
        } else {
            // On older releases the content intent and large icon are set as fields on the builder
            // rather than through setters.
            NotificationBuilder builder = new NotificationBuilder(this);
            builder.contentIntent = contentIntent;
            builder = builder.setSmallIcon(R.drawable.icon);
            builder.largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
            notification = builder.setContentTitle(contentText)
                    .setContentText(contentText).setStyle(new BigTextNotificationStyle().bigText(contentText))
                    .build();
        }
        // Id 1 identifies this notification; startForeground shows it and keeps the service in the
        // foreground while it runs.
        startForeground(1, notification);
    }
    
    @Override
	public void onDestroy() {
    	System.out.println("MidletService.onDestroy()"); 
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
	public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only ever started.
        return null;
    }
    
    /**
     * Each channel is created only when the manager does not already have it, so repeated calls
     * leave existing channels as they are.
     */
    public void createNotificationChannelsForAndroidOreoAndAbove() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Check if notification channel exists and if not create one
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel =
                    notificationManager.getNotificationChannel(SILENT_NOTIFICATION_CHANNEL_ID);

            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
                notificationChannel = new NotificationChannel(SILENT_NOTIFICATION_CHANNEL_ID, "Application Silent Channel", importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null); // remove sound
                notificationChannel.enableVibration(false); // remove vibration
                notificationManager.createNotificationChannel(notificationChannel);
            }

            if (notificationManager.getNotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID) == null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
                notificationChannel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, "Default Channel", importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
