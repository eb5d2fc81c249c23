package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging's client: there is no push server, so registering gives a
 * new registration id of this device's own.
 */
public final class CloudMessaging {
    private static final CloudMessaging instance = new CloudMessaging();

    private CloudMessaging() {
    }

    public static CloudMessaging getInstance(Context context) {
        return instance;
    }

    /** The message_type extra of a received push; "gcm" for an ordinary message. */
    public static String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }

    public String register(String senderId) throws IOException {
        if (senderId == null || senderId.isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        // Each call makes a new id; nothing is sent anywhere.
        return UUID.randomUUID().toString();
    }
}
