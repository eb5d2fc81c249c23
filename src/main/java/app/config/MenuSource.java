/*
 * The contract between MenuBase and the parts that add items: the menu asks each source for a
 * priority, then for its items in each section, and calls back with the chosen item.
 */
package app.config;

import java.util.Vector;

/**
 * What puts items into a menu window (MenuBase): by section (0 the players, 1 the game, 2 the
 * seat, 3 the table), in the order of the sources' priorities, and acts on the item chosen. The
 * context is the current table.
 */
public interface MenuSource {
    int getPriority(Object context);

    void handleMenuItem(MenuItem item, Object context);

    /** The section's items (MenuItem). */
    Vector buildMenuItems(int section, Object context);
}
