/*
 * Listener for connection events: a Bundle on connect, a ConnectionResult on failure, and an int
 * plus a flag on disconnect.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onDisconnected(int i, boolean flag);
}
