/*
 * Pooled request record: key and large select the user and the size, listeners gathers the
 * callbacks, and getType maps large onto one of rs's default sizes.
 */
package app.config;

/**
 * A queued avatar request of the resolver (rs): the user, the size, and the listeners waiting for
 * it. Pooled, so made by EntityPool.
 */
final class rv {
    long key;
    boolean large;
    final ObjectList listeners = new ObjectList();

    /** The side in pixels that the server is asked for. */
    int getType() {
        return (large ? rs.defaultLargeSize : rs.defaultSmallSize).intValue();
    }
}
