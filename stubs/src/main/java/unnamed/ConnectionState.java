// Stand-in for a Play-services connection state. Sign-in services are not rebuilt here: a state
// hands calls back as they are, and connecting or disconnecting changes nothing.
package unnamed;

abstract class ConnectionState {
    final ConnectionStateManager manager;

    ConnectionState(ConnectionStateManager manager) {
        this.manager = manager;
    }

    <A extends Client, R extends ApiResult, T extends ApiCall<R, A>> T submitCall(T call) {
        return call;
    }

    <A extends Client, T extends ApiCall<? extends ApiResult, A>> T enqueueCall(T call) {
        return call;
    }

    void begin() {
    }

    void connect() {
    }

    /** Whether this call disconnected anything. */
    boolean disconnect() {
        return false;
    }

    void onConnectionSuspended(int cause) {
    }
}
