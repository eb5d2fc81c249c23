/*
 * Builds, once, a column that holds an expanded chat panel. On each activation it points the panel
 * at the current table's chat and puts a fresh text line below it. OK or Back then hands the
 * screen back to the table's view.
 */
package app.config;

/**
 * Screen 220, the chat of the current table: all the lines it keeps, and a line to write. OK sends
 * it to the table; OK and Back return to the table.
 */
public final class ChatWindow extends ActionControl {
    public static final int ID = 220;
    private final Column column = new Column();
    private final ChatPanel chat = new ChatPanel(null, true);
    private TextInput input;

    public ChatWindow() {
        column.setSpacing(DialogStyle.MARGIN);
        column.setUniformPadding(DialogStyle.MARGIN);
        column.setFillParent(true);
        chat.setFillWidth(true);
        chat.textColor = GameConfig.CHAT_COLOR_ALT;
        chat.setTag(GameConfig.defaultChatColor);
        chat.setTransparent(false);
        column.addChild(chat);
        setContent(column, "_sendmsg", ID, 0, true);
        show();
    }

    /** On top: the current table's chat, and an empty line to write. */
    @Override
    protected void onActivated(boolean activated) {
        if (activated) {
            chat.setModel(ChatManager.chatFor(ScreenRegistry.currentGame()));
            // The old line is removed first, so only one input ever sits in the column.
            if (input != null) {
                column.removeChild(input);
            }
            input = new TextInput("");
            input.setFillWidth(true);
            column.addChild(input);
            Dispatcher.canTakeFocus(input);
        }
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        BaseGameLogic table = ScreenRegistry.currentGame();
        // With no current table, neither code does anything and the screen stays open.
        if ((code == 7 || code == 8) && table != null) {
            // Only OK sends, and only a non-empty line.
            if (code == 7 && input.getText().length() > 0) {
                NetworkClient.sendChat(table.tableInfo.id, input.getText());
            }
            ScreenManager2.showPanel(table.view, true, 32, false);
        }
    }
}
