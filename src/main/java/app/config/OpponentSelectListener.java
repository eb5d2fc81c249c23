/*
 * When the selection window reports action -1, sends an invitation for the current table to the
 * player chosen there.
 */
package app.config;

final class OpponentSelectListener implements StateListener {
    private final TableMenu owner;

    OpponentSelectListener(TableMenu menu) {
        this.owner = menu;
    }

    @Override
    public final void onAction(int action, Widget widget1, Widget widget2) {
        if (action == -1) {
            NetworkClient.invite(((WindowFactory) widget2).getSelection(), ScreenRegistry.currentGame().tableInfo.id);
        }
    }
}
