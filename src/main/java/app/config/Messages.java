/*
 * Static helpers that queue a one-button dialog onto the UI thread, or pass an error text to
 * WindowStack.
 */
package app.config;

/** Short messages over the screens: a dialog with the text and an OK button. */
public final class Messages {
    private Messages() {
    }

    public static void showMessage(String text) {
        showMessage(text, false);
    }

    /** pause: the windows below stop ticking while it is open. */
    public static void showMessage(String text, boolean pause) {
        open("_info", text, pause, null);
    }

    public static void showError(String text) {
        WindowStack.show(text, null);
    }

    /** Opens the dialog on the UI thread; a renderer paints it in place of its own drawing. */
    static void open(final String title, final String text, final boolean pause, final ActionListener renderer) {
        // The dialog is built inside the Runnable, so the caller does not wait for it to exist.
        Dispatcher.invoke(new Runnable() {
            @Override
            public void run() {
                // There is one button, labelled by the key "_ok", that sends action code 1.
                DialogWindow dialog = ScreenManager2.createDialog(title, text, new String[] {"_ok"}, new int[] {1},
                        null, 0, 0, -1, DialogStyle.DEFAULT_GRAVITY);
                dialog.renderer = renderer;
                ScreenManager2.showPanel(dialog, false, ScreenManager2.DEFAULT_FLAGS, pause);
            }
        });
    }
}
