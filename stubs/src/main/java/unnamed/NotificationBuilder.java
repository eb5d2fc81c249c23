package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stand-in for the support library's NotificationCompat.Builder, over Android's
 * Notification.Builder. The defaults and flags set on the notification field are carried onto the
 * built notification. From Android 8 it is posted on the channel that setChannelId names.
 */
public class NotificationBuilder {
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public final Notification notification = new Notification();

    private final Context context;
    private int smallIcon;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private BigTextNotificationStyle style;
    private String channelId;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        smallIcon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationBuilder setStyle(BigTextNotificationStyle bigTextStyle) {
        style = bigTextStyle;
        return this;
    }

    public NotificationBuilder setChannelId(String channel) {
        channelId = channel;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context))
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        // Other fields set on notification, such as sound or vibrate, are not copied onto the
        // built notification, unlike NotificationCompat.Builder, which applies them too.
        built.defaults |= notification.defaults;
        built.flags |= notification.flags;
        return built;
    }
}
