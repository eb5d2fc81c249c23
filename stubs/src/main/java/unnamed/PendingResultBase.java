// Stand-in for Play-services PendingResult: a result still to come.
package unnamed;

public abstract class PendingResultBase<R extends ApiResult> {
    public abstract void addStatusListener(StatusListener listener);

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract Integer getResultId();
}
