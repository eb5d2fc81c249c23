package app.config;

/** The command buttons of the screens: their common size, and the Back key among them. */
public final class ButtonPanel {
    static final int MIN_WIDTH = 100;

    private ButtonPanel() {
    }

    /** Gives the button the size of a command button. */
    public static void addButton(Button2 button) {
        button.minWidth = MIN_WIDTH;
        button.refresh();
    }

    /** Does what Back does on the screen on top. */
    public static void activate() {
        ActionControl top = ScreenManager2.currentWindow();
        if (top != null) {
            top.onAction(8, top, top);
        }
    }
}
