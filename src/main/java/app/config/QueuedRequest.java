/*
 * A queued statistics request: the place, the user id (stored in the field named time), and the
 * game type.
 */
package app.config;

public final class QueuedRequest {
    Place place;
    long time;
    int kind;

    public QueuedRequest(Place place, long time, int kind) {
        this.place = place;
        this.time = time;
        this.kind = kind;
    }
}
