/*
 * A callback interface with one method and no arguments or result.
 */
package app.config;

/** Hears that the server has taken one's own avatar and status. */
public interface DoneListener {
    void onDone();
}
