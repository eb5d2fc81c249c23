/*
 * Builds the menu shown over the current table from the registered MenuSource objects each time it
 * becomes active, and sends a chosen button back to the source that gave it. Registration keeps
 * each source once. Activation sorts the sources by priority, asks each for its items section by
 * section, and records every button's source and item in shown at the button's tab index. An
 * action looks that pair up by tab index, returns to the table view and lets the source handle the
 * item.
 */
package app.config;

import java.util.Vector;

/**
 * The menu of the current table, screen 4094 (the OK soft key at a table): the items of the
 * sources registered for its id (registerMenu), section by section, a button each. The item chosen
 * goes to its source; the menu then returns to the table, as Back does.
 */
public class MenuBase extends ActionControl {
    public static final int MENU_ID = 4094;
    private static final int SECTIONS = 4;
    private final Vector sources = new Vector();
    private final Stack list = new Stack();
    private final Vector shown = new Vector();

    public MenuBase() {
        list.setFillParent(true);
        // The list fills the whole window, and the constructor shows the menu at once.
        setContent(list, "_menu", getMenuId(), 0, true);
        show();
    }

    public final int getMenuId() {
        return MENU_ID;
    }

    /** The source's items go into the menu of the id. */
    public final void registerMenu(int menuId, MenuSource source) {
        // Only the id 4094 is accepted and other ids are ignored; a source registered twice is
        // kept once.
        if (menuId == MENU_ID && !sources.contains(source)) {
            sources.addElement(source);
        }
    }

    /** On top: the items the sources give for the current table now. */
    @Override
    protected void onActivated(boolean activated) {
        if (!activated) {
            return;
        }
        // The menu is rebuilt from scratch on each activation, so the items match the table's
        // state at that moment. shown is cleared along with the buttons, so tab indexes restart at
        // 0.
        list.content.removeAllChildren();
        shown.removeAllElements();
        Object context = ScreenRegistry.currentGame();
        Vector ordered = new Vector();
        for (int i = 0; i < sources.size(); i++) {
            MenuSource source = (MenuSource) sources.elementAt(i);
            int at = 0;
            // This is an insertion sort by descending priority: a source goes after every one
            // whose priority is at least its own, so ties keep registration order. Example:
            // priorities 5, 2, 5 registered in that order end up as 5 (first), 5 (third), 2.
            while (at < ordered.size()
                    && ((MenuSource) ordered.elementAt(at)).getPriority(context) >= source.getPriority(context)) {
                at++;
            }
            ordered.insertElementAt(source, at);
        }
        for (int section = 0; section < SECTIONS; section++) {
            for (int i = 0; i < ordered.size(); i++) {
                MenuSource source = (MenuSource) ordered.elementAt(i);
                Vector items = source.buildMenuItems(section, context);
                for (int j = 0; j < items.size(); j++) {
                    MenuItem item = (MenuItem) items.elementAt(j);
                    Button2 button = new Button2(item.key);
                    button.view.setFont(item.font);
                    button.setFillWidth(true);
                    // The tab index equals this button's position in shown, and onAction relies on
                    // that to find the source and item.
                    button.setTabIndex(shown.size());
                    button.treeObserver = this;
                    shown.addElement(new Object[] {source, item});
                    list.add(button);
                }
            }
        }
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        BaseGameLogic table = ScreenRegistry.currentGame();
        if (code == 1 && target instanceof Button2) {
            // The code returns to the table before handling the item, so the handler runs with the
            // table view shown again.
            Object[] entry = (Object[]) shown.elementAt(target.getTabIndex());
            back(table);
            ((MenuSource) entry[0]).handleMenuItem((MenuItem) entry[1], table);
        } else if (code == 7 || code == 8) {
            back(table);
        }
    }

    /**
     * Nothing happens when there is no current table.
     */
    private static void back(BaseGameLogic table) {
        if (table != null) {
            ScreenManager2.showPanel(table.view, true, 32, false);
        }
    }
}
