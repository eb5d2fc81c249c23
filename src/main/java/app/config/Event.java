/*
 * Holds one pointer event as it is passed down the widget tree. set refills it and clears
 * consumed, and translate shifts the point into a child's coordinates.
 */
package app.config;

/**
 * A pointer event on its way down the widget tree: its point in the receiver's coordinates, the
 * move since the last event, the press point, its type (3 press, 4 release, 5 cancel, 6 drag) and
 * time.
 */
public final class Event {
    public int x;
    public int y;
    public int dx;
    public int dy;
    /** The press point, in screen coordinates. */
    public int originX;
    public int originY;
    public int type;
    public long time;
    public boolean consumed;

    /**
     * Resets consumed, so a reused event starts unhandled. originX and originY keep their values.
     */
    public void set(int x, int y, int dx, int dy, int type, long time) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.type = type;
        this.time = time;
        consumed = false;
    }

    /** Marks the event as handled: the rest of the gesture goes nowhere else. */
    public void consume() {
        consumed = true;
    }

    /** Moves the origin of the coordinates to (left, top) of the old ones. */
    public void translate(int left, int top) {
        // Example: the point (50, 40) given to a child at (30, 10) becomes (20, 30). dx, dy and
        // the origin do not change.
        x -= left;
        y -= top;
    }
}
