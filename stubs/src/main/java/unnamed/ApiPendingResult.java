// Stand-in for Play-services BasePendingResult: a pending result of a client's call, and the
// result it stands for when the call fails.
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ApiPendingResult {
    protected final ClientConnection client;

    protected ApiPendingResult(ClientConnection client) {
        this.client = client;
    }

    protected abstract ApiResult createFailedResult(Status status);
}
