/*
 * Sizes command buttons to a shared minimum width and closes the top window for the leave-table
 * command; both helpers are static and keep no state besides MIN_WIDTH.
 */
package app.config;

/** The command buttons of the screens: their common size, and the key that leaves a table. */
public final class ButtonPanel {
    static final int MIN_WIDTH = 100;

    private ButtonPanel() {
    }

    /** Gives the button the size of a command button. */
    public static void addButton(Button2 button) {
        button.minWidth = MIN_WIDTH;
        // Refreshes so that the button picks up the new minimum width.
        button.refresh();
    }

    /**
     * The "Leave table" button (GameWindow, command 10): closes the window on top for good; a
     * table's window then leaves the table (GameWindow.onCloseWindow).
     */
    public static void activate() {
        ActionControl top = ScreenManager2.currentWindow();
        // With no window open, nothing happens.
        if (top != null) {
            ScreenManager2.close(top);
        }
    }
}
