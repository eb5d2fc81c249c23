// Stand-in for support-v4's NotificationCompat.Builder, as NotificationBase refers to it.
package unnamed;

public class ContentInfo {
}
