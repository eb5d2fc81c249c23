/*
 * Links one numbered client to a zzw instance. It subscribes to that client's failures when built,
 * then wraps each failure with clientId in a ResolutionRunnable and posts it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzw;

/**
 * Registers itself on a client and forwards its connection failures to the manager's handler.
 */
public final class FailureForwarder implements ConnectionFailedListener {
    public final ClientConnection client;
    final zzw manager;
    public final int clientId;
    public final ConnectionFailedListener listener;

    public FailureForwarder(zzw helper, int clientId, ClientConnection client, ConnectionFailedListener connectionFailedListener) {
        this.manager = helper;
        this.clientId = clientId;
        this.client = client;
        this.listener = connectionFailedListener;
        // Registration happens inside the constructor, so failures can arrive as soon as
        // construction finishes.
        client.registerConnectionFailedListener(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The runnable is posted to the object returned by zzw.d instead of being run inline, so
        // it runs later.
        zzw.d(this.manager).post(new ResolutionRunnable(this.manager, this.clientId, connectionResult));
    }
}
