/*
 * Lists the current table's name and settings on a scrolling screen, and goes back to the table on
 * OK or Back.
 */
package app.config;

import java.util.Enumeration;

/**
 * Screen 800, the game properties: the settings of the current table, a line each. Back or OK
 * returns to the table.
 */
public final class TableScreen extends ActionControl {
    public static final int ID = 800;
    private final Stack lines = new Stack();

    public TableScreen() {
        lines.setFillParent(true);
        setContent(lines, "_gameprops", ID, 0, true);
        show();
    }

    /** Shows no properties. */
    public void reset() {
        lines.content.removeAllChildren();
    }

    /** Shows the current table's properties. */
    public void refresh() {
        // Clears first, so repeated refreshes do not stack duplicate lines.
        reset();
        BaseGameLogic table = ScreenRegistry.currentGame();
        if (table != null) {
            lines.add(new Label(table.tableInfo.name != null ? table.tableInfo.name : "", ActionListener2.defaultFont(), false));
            // Hashtable order is not defined, so the settings lines may come in any order. The
            // keys must be Strings or the cast fails.
            for (Enumeration keys = table.tableInfo.info.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                lines.add(new Label(key + ": " + table.tableInfo.info.get(key), ActionListener2.defaultFont(), false));
            }
        }
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        // With no current game these keys do nothing and the screen stays.
        if ((code == 7 || code == 8) && ScreenRegistry.currentGame() != null) {
            ScreenManager2.showPanel(ScreenRegistry.currentId(), true, 32, false);
        }
    }
}
