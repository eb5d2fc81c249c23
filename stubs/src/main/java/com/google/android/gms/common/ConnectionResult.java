// Stand-in for Play-services ConnectionResult: an error code (aiY, 0 is success) and the intent
// that resolves it, if any.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    public static final ConnectionResult aiX = new ConnectionResult(0, null);
    public final int aiY;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.aiY = errorCode;
        this.resolution = resolution;
    }

    /** Whether the error has an intent that can resolve it. */
    public boolean lm() {
        return aiY != 0 && resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (lm()) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
