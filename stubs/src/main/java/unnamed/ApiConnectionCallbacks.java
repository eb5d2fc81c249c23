package unnamed;

import android.os.Bundle;

/** Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks. */
public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
