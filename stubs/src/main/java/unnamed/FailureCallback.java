// Stand-in for Play-services ResultCallbacks: told when a result fails.
package unnamed;

public interface FailureCallback<R extends ApiResult> {
}
