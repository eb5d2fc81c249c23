package unnamed;

/** Stand-in for the support library's NotificationCompat.BigTextStyle. */
public class BigTextNotificationStyle {
    CharSequence bigText;

    public BigTextNotificationStyle bigText(CharSequence text) {
        bigText = text;
        return this;
    }
}
