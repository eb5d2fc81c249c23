package unnamed;

/** Stand-in for Google Play services' OptionalPendingResult, holding a result that is already there. */
public class OptionalResult<T> {
    private final T result;

    public OptionalResult(T result) {
        this.result = result;
    }

    public boolean isDone() {
        return true;
    }

    public T get() {
        return result;
    }

    public void setResultCallback(ResultListener<T> callback) {
        callback.onResult(result);
    }
}
