package app.config;

/** Short messages to the user: a dialog with an OK button over the window on top. */
public final class Messages {
    private Messages() {
    }

    public static void showMessage(String text) {
        showMessage(text, false);
    }

    /** With pause the windows below get no ticks until the message is closed. */
    public static void showMessage(String text, boolean pause) {
        show("_info", text, pause);
    }

    public static void showError(String text) {
        show("_error", text, false);
    }

    public static void showNotice(String text) {
        show("_info", text, false);
    }

    private static void show(String title, String text, boolean pause) {
        DialogWindow dialog = ScreenManager2.createDialog(title, text, new String[] {"_ok"}, new int[] {-1}, null,
                0, 0, -1, DialogStyle.DEFAULT_GRAVITY);
        ScreenManager2.showPanel(dialog, false, ScreenManager2.DEFAULT_FLAGS, pause);
    }
}
