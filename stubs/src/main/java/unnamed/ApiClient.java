package unnamed;

/**
 * Stand-in for Google Play services' API client (GoogleApiClient). The stand-in services are on
 * this device, so connect succeeds at once and tells the connection callbacks.
 */
public class ApiClient {
    private final ApiConnectionCallbacks connectionCallbacks;
    private boolean connected;

    ApiClient(ApiConnectionCallbacks connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    public void connect() {
        if (!connected) {
            connected = true;
            if (connectionCallbacks != null) {
                // On the caller's thread, unlike Play services' later callback.
                connectionCallbacks.onConnected(null);
            }
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Never: connect finishes before it returns. */
    public boolean isConnecting() {
        return false;
    }
}
