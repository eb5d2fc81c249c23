/*
 * A private constructor and one static object make getLock return the same monitor to every
 * caller.
 */
package app.config;

/**
 * The app's display lock (not the J2ME Display): the avatar state that the connection's thread
 * changes and the seats and their drawing read is guarded by it.
 */
public final class Display {
    private static final Object lock = new Object();

    private Display() {
    }

    public static Object getLock() {
        return lock;
    }
}
