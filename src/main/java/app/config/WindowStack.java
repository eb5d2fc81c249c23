/*
 * Static helper with a hidden constructor; show passes the message to Messages.open under the
 * "_error" key, always with the flag true.
 */
package app.config;

/** Puts an error window with a message on top of the window stack. */
public final class WindowStack {
    private WindowStack() {
    }

    /** renderer, if any, paints the window in place of its own drawing. */
    public static void show(String message, ActionListener renderer) {
        Messages.open("_error", message, true, renderer);
    }
}
