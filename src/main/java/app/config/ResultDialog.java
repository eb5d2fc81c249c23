/*
 * The constructor builds the content and calls showCentered, so creating a dialog is enough to
 * show it; showResult later swaps the waiting text for the outcome.
 */
package app.config;

/** A window that waits for the answer of a table request and shows it: done, or refused. */
public class ResultDialog extends ActionControl {
    private final Label text = new Label("_sending");

    public ResultDialog() {
        setTag(DialogStyle.DIALOG_COLOR);
        setBorder(new Border(DialogStyle.FRAME_COLOR));
        text.setUniformPadding(DialogStyle.MARGIN);
        setContent(text, "_info", -1, 0, true);
        showCentered();
    }

    /** The list of the current table's users to choose from; the one chosen goes to the listener. */
    public static void open(StateListener listener) {
        WindowFactory list = WindowFactory.createPlayerList(ScreenRegistry.currentGame());
        ScreenManager2.setHandler(list, listener);
        // Shown in place of the top window (substitute true), with the forward transition and
        // without pausing the windows below.
        ScreenManager2.showPanel(list, true, 16, false);
    }

    /** The request's answer (LobbyInfo.code 1: done); the other two say nothing more here. */
    public void showResult(LobbyInfo result, Object request, Object detail) {
        // Any code other than 1 is shown through the "_refused" text, with the code as its one
        // argument.
        text.setText(result.code == 1 ? "_done" : Localizer.localize("_refused", new String[] {
                String.valueOf(result.code)}, false));
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        if (code == 7 || code == 8) {
            // Only codes 7 and 8 close the dialog, passing the code on; other actions are ignored.
            finish(code);
        }
    }
}
