/*
 * ApiPendingResult for calls whose result is a Status. On failure, the Status itself is returned
 * as the result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusPendingResult extends ApiPendingResult {
    public StatusPendingResult(ClientConnection client) {
        super(client);
    }

    @Override
    protected final ApiResult createFailedResult(Status status) {
        return status;
    }
}
