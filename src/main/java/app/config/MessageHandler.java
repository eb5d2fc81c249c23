/*
 * Handles actions on a control bound to a text input: the base handling runs, then some action
 * indices may save the entered text as the host preference and call finish with a result code.
 */
package app.config;

final class MessageHandler extends ActionControl {
    private final TextInput handler;

    MessageHandler(int x, int y, String name, TextInput target) {
        super(x, y, name);
        handler = target;
    }

    /**
     * The body is empty, so state changes have no effect here.
     */
    @Override
    protected final void onChange(int state) {}

    @Override
    public final void onAction(int index, Widget origin, Widget target) {
        // This runs for every index, including the indices the switch ignores.
        super.onAction(index, origin, target);
        // Action 7 stores non-empty text as the host and finishes with 1; action 8 only finishes with 0.
        switch (index) {
            case 7:
                String string = handler.getText();
                if (string.length() > 0) {
                    Preferences.setHost(string);
                }
                finish(1);
                break;

            case 8:
                finish(0);
                break;

            default:
                break;
        }
    }
}
