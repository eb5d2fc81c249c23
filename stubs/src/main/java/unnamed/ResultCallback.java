// Stand-in for Play-services ResultCallback: receives a pending call's result.
package unnamed;

public interface ResultCallback<R extends ApiResult> {
    void onResult(R result);
}
