package unnamed;

import android.content.Context;

/**
 * Stand-in for Google Play services' API client builder (GoogleApiClient.Builder). The stand-in
 * client never fails to connect, so the failure listener is not kept.
 */
public class ApiClientBuilder {
    private ApiConnectionCallbacks connectionCallbacks;

    public ApiClientBuilder(Context context) {
    }

    public ApiClientBuilder addConnectionCallbacks(ApiConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
        return this;
    }

    public ApiClientBuilder addOnConnectionFailedListener(ApiConnectionFailedListener listener) {
        return this;
    }

    /** The stand-in services serve every API. */
    public <O> ApiClientBuilder addApi(ApiDescriptor<O> api, O options) {
        return this;
    }

    public ApiClient build() {
        // Builds even with no addApi, where Play services throws.
        return new ApiClient(connectionCallbacks);
    }
}
