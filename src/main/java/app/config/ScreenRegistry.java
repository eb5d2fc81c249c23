/*
 * Tracks the open tables in opening order and which one is current. Adding a table makes it
 * current, windows map back to their tables through the view field, and releasing the current
 * table passes that role to the most recently added table still open. The game kinds are taken
 * from GameConfig.gameKinds when the class loads.
 */
package app.config;

import java.util.Vector;

/**
 * The tables the user has open, each a BaseGameLogic shown by its window (view), in the order
 * they were opened; one of them is the current table. Also the game types the server knows.
 */
public final class ScreenRegistry {
    public static GameKind[] gameTypes = GameConfig.gameKinds;
    private static final Vector tables = new Vector();
    private static BaseGameLogic current;

    private ScreenRegistry() {
    }

    /** Adds the table and makes it the current one. */
    public static void add(BaseGameLogic table) {
        tables.addElement(table);
        current = table;
    }

    public static Vector tables() {
        // Returns the live vector, so callers see and can change the registry itself.
        return tables;
    }

    public static BaseGameLogic currentGame() {
        return current;
    }

    public static void setCurrent(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        current = (BaseGameLogic) tables.elementAt(index);
    }

    /** The window id of the current table's window. */
    public static int currentId() {
        // Needs a current table that has a view.
        return current.view.getTabIndex();
    }

    /**
     * The table of the window; a window that is being made (its table has no view yet) is the
     * current table's, which the lobby has just added.
     */
    public static BaseGameLogic tableFor(GameWindow window) {
        for (int i = 0; i < tables.size(); i++) {
            if (((BaseGameLogic) tables.elementAt(i)).view == window) {
                return (BaseGameLogic) tables.elementAt(i);
            }
        }
        // Reached only when no table's view matches; a current table that already has a view gives
        // null.
        return current != null && current.view == null ? current : null;
    }

    /** The table whose window has the id (its window id, less the 4096 that screens add). */
    public static BaseGameLogic tableAt(int windowId) {
        for (int i = 0; i < tables.size(); i++) {
            BaseGameLogic table = (BaseGameLogic) tables.elementAt(i);
            // Example: a window with tab index 4099 matches windowId 3; a table without a view
            // never matches.
            if (table.view != null && table.view.getTabIndex() - 4096 == windowId) {
                return table;
            }
        }
        return null;
    }

    /** The open table of the server's table id, or null. */
    public static BaseGameLogic find(long tableId) {
        for (int i = 0; i < tables.size(); i++) {
            // When several tables share the id, the first one opened wins.
            if (((BaseGameLogic) tables.elementAt(i)).tableInfo.id == tableId) {
                return (BaseGameLogic) tables.elementAt(i);
            }
        }
        return null;
    }

    /** The table is closed; another one, if any is open, becomes the current one. */
    public static void release(BaseGameLogic table) {
        tables.removeElement(table);
        if (current == table) {
            // The last element is the most recently added table still open; when none is left,
            // current becomes null.
            current = tables.isEmpty() ? null : (BaseGameLogic) tables.lastElement();
        }
    }

    /** Forgets the tables: a new start of the MIDlet. */
    static void reset() {
        // Tables are dropped without closing their windows.
        tables.removeAllElements();
        current = null;
    }
}
