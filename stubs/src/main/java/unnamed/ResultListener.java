package unnamed;

/** Stand-in for Google Play services' ResultCallback. */
public interface ResultListener<T> {
    void onResult(T result);
}
