/*
 * Static helpers that act on ScreenManager2's window stack.
 */
package app.config;

/** Steps between the screens: dialogs of a style, and the way back to the lobby. */
public final class GameFlow {
    private GameFlow() {
    }

    /** A dialog of the style is coming: one of that style open on top gives way to it. */
    public static void prepareDialog(int style) {
        ActionControl top = ScreenManager2.currentWindow();
        // Only a dialog of the same style on top is closed. Other dialogs, and any lower in the
        // stack, stay open.
        if (top != null && top.centered && top.style == style) {
            ScreenManager2.close(top);
        }
    }

    public static Stack createStack() {
        return new Stack();
    }

    /** Shows the lobby in place of the screen on top, which stays open behind it. */
    public static void returnToMenu() {
        ScreenManager2.showPanel(LobbyScreen.instance(), true, 32, false);
    }
}
