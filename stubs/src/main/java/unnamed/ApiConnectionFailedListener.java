package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener. */
public interface ApiConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
