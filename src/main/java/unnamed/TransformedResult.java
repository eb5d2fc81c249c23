/*
 * Receives a result and routes it under a shared lock object. A failed status is recorded and
 * passed down the chain. A success with a transformer is sent to TransformExecutors as a
 * TransformTask. Chained TransformedResult objects pass failures along through nextResult.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public final class TransformedResult<R extends ApiResult> extends TransformedResultBase<R> implements ResultCallback<R> {
    Object          lock;
    WeakReference<ClientConnection>      clientRef;
    ResultTransform<? super R, ? extends ApiResult>                transformer;
    TransformedResult<? extends ApiResult> nextResult;
    FailureCallback<? super R>                             failureCallback;
    PendingResultBase<R>                   pendingResult;
    Status          status;
    TransformHandler                              handler;

    /**
     * Only Releasable results are released. A RuntimeException from release is logged with the
     * result's text and swallowed, so cleanup never throws.
     */
    static void releaseResult(ApiResult result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                String valueOf = String.valueOf(result);
                StringBuilder sb = new StringBuilder(valueOf.length() + 18);
                sb.append("Unable to release ");
                sb.append(valueOf);
                Log.w("TransformedResultImpl", sb.toString(), e);
            }
        }
    }

    /**
     * True only when a failure callback is set and the client behind the weak reference has not
     * been collected.
     */
    private boolean hasCallbacks() {
        ClientConnection client = this.clientRef.get();
        return (this.failureCallback == null || client == null) ? false : true;
    }

    /**
     * Records the status, then propagates it. synchronized is reentrant, so onResult can call this
     * while already holding the lock.
     */
    final void setFailedStatus(Status status2) {
        synchronized (this.lock) {
            this.status = status2;
            notifyFailure(this.status);
        }
    }

    final void notifyFailure(Status status2) {
        synchronized (this.lock) {
            // With a transformer set, the failure moves on to nextResult, which repeats this step
            // further down the chain.
            if (this.transformer != null) {
                Checks.checkNotNull(status2, "onFailure must not return null");
                this.nextResult.setFailedStatus(status2);
            } else {
                hasCallbacks();
            }
        }
    }

    @Override
    public final void onResult(R r) {
        synchronized (this.lock) {
            // A failed result is released right after its status is saved. A success sent to a
            // transformer is released later by TransformTask.
            if (!r.getStatus().isSuccess()) {
                setFailedStatus(r.getStatus());
                releaseResult(r);
            } else if (this.transformer != null) {
                TransformExecutors.getExecutor().submit(new TransformTask(this, r));
            } else if (hasCallbacks()) {
            }
        }
    }
}
