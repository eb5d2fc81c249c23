// Stand-in for Play-services GoogleApiClient, as the result plumbing here uses it.
package unnamed;

public abstract class ClientConnection {
    public abstract void registerConnectionFailedListener(ConnectionFailedListener listener);

    public abstract void releaseTransformedResult(TransformedResult<?> result);
}
