// Stand-in for Play-services ResultTransform: makes the next pending result of a chain from a
// successful result.
package unnamed;

public abstract class ResultTransform<R extends ApiResult, S extends ApiResult> {
    public abstract PendingResultBase<S> createPendingResult(R result);
}
