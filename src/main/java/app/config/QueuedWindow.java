package app.config;

/**
 * Dialog or screen waiting to be shown by a game window.
 */
final class QueuedWindow {
    /**
     * Milliseconds until the entry is dropped from the queue; 0 keeps it.
     */
    int timeoutMillis = 0;
    ActionControl content;
    int windowId;
    boolean closeable;
    int priority;
    boolean keepInput;

    public QueuedWindow(DialogWindow window) {
        // Plain dialogs are queued not closeable, with default flags and without keeping input.
        this(window, false, ScreenManager2.DEFAULT_FLAGS, false);
    }

    public QueuedWindow(ActionControl screen,
    		boolean closeable, int priority, boolean keepInput) {
        content = screen;
        // The tab index is read here, so an id set later on the dialog is not reflected in
        // windowId.
        windowId = screen.getTabIndex();
        this.closeable = closeable;
        this.priority = priority;
        this.keepInput = keepInput;
    }
}
