/*
 * Passes dialog command 2 back to the owning game window: while a queued dialog is showing, it
 * clears the shown entry and restores the previous state before forwarding.
 */
package app.config;

/**
 * Restores the window state when a queued dialog closes.
 */
final class ActionHandler
		implements StateListener {
    private final GameWindow owner;

    ActionHandler(GameWindow gameView) {
        owner = gameView;
    }

    @Override
    public final void onAction(int command, Widget sender, Widget senderToS) {
        if (command == 2 && owner.state == GameWindow.WATCHING_TOURNAMENTS_DIALOG) {
            GameWindow.clearPendingEntry(owner);
            owner.state = owner.previousState;
            owner.onAction(command, sender, senderToS);
        }
    }
}
