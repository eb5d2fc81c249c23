/*
 * Manages the shown windows as a stack whose last element is on top, plus a table of screens keyed
 * by tab index. showPanel pushes a screen, either replacing or covering the top one; close and
 * closeTo remove windows and activate whichever comes on top; tick passes time to the windows from
 * the top down. Hiding runs a window's callbacks in a fixed order: removal, disable, deactivation,
 * onHide, visibility off. Every activation ends with layout, focus and a repaint request.
 */
package app.config;

import java.util.Hashtable;

/**
 * The window stack: screens and dialogs by id, the windows shown (the top one gets the input),
 * the handler each one reports to when it closes, and the standard button dialogs.
 */
public final class ScreenManager2 {
    /** Transition flags of a window shown forward. */
    public static final int DEFAULT_FLAGS = 16;

    private static final ObjectList stack = new ObjectList();
    private static final Hashtable screens = new Hashtable();

    private ScreenManager2() {
    }

    /** Forgets every window: a new start of the MIDlet. */
    static void reset() {
        while (!stack.isEmpty()) {
            // Windows are dropped without any hide or close callbacks.
            stack.remove(stack.first());
        }
        screens.clear();
    }

    /** Makes the screen findable by its id (its tab index). */
    static void register(ActionControl screen) {
        // A tab index of -1 means no id; such a screen can be shown but never found.
        if (screen.getTabIndex() != -1) {
            screens.put(new Integer(screen.getTabIndex()), screen);
        }
    }

    public static ActionControl findScreen(int id) {
        return (ActionControl) screens.get(new Integer(id));
    }

    /** The window on top, which gets the input; null when none is shown. */
    public static ActionControl currentWindow() {
        return stack.isEmpty() ? null : (ActionControl) stack.get(stack.size() - 1);
    }

    public static boolean isTopWindow(Object window) {
        return window != null && window == currentWindow();
    }

    static int windowCount() {
        return stack.size();
    }

    static ActionControl windowAt(int index) {
        return (ActionControl) stack.get(index);
    }

    /** The handler hears onAction(2, screen, screen) when the screen finishes. */
    public static void setHandler(ActionControl screen, StateListener handler) {
        screen.handler = handler;
    }

    public static void showPanel(int id, boolean substitute, int flags, boolean pause) {
        showPanel(findScreen(id), substitute, flags, pause);
    }

    /**
     * Puts the screen on top. With substitute it takes the place of the top window, which is
     * hidden; else it goes over it. With pause the windows below it get no ticks while it is on top.
     * The flags name a transition (16 forward, 32 back); windows change without one.
     */
    public static void showPanel(ActionControl screen, boolean substitute, int flags, boolean pause) {
        ActionControl top = currentWindow();
        // Showing the top window again does nothing, so it is not activated a second time.
        if (screen == top) {
            return;
        }
        // Removing first moves a screen that is already lower in the stack to the top, instead of
        // listing it twice.
        stack.remove(screen);
        if (top != null) {
            if (substitute) {
                hide(top);
            } else {
                top.onActivated(false);
            }
        }
        register(screen);
        // Set before the push, so the next tick already honours it.
        screen.pausesBelow = pause;
        stack.add(screen);
        screen.setEnabled(true);
        screen.markActive();
        screen.onVisibilityChanged(true);
        activate(screen);
    }

    private static void activate(ActionControl screen) {
        Dispatcher.layoutWindows();
        screen.onActivated(true);
        // Layout runs before onActivated; when focusIn finds nothing for the screen, canTakeFocus
        // is called on it instead.
        if (Dispatcher.focusIn(screen) == null) {
            Dispatcher.canTakeFocus(screen);
        }
        Dispatcher.requestRepaint();
    }

    private static void hide(ActionControl screen) {
        stack.remove(screen);
        screen.removeSelf();
        screen.setEnabled(false);
        screen.onActivated(false);
        screen.onHide();
        screen.onVisibilityChanged(false);
    }

    /** Takes the screen away for good; the window below, if it comes on top, is activated. */
    static void close(ActionControl screen) {
        // Must be read before hiding, because hiding changes the top.
        boolean wasTop = screen == currentWindow();
        if (stack.contains(screen)) {
            hide(screen);
        }
        // Only an entry that still maps to this screen is removed, so a newer screen registered
        // under the same id keeps its entry.
        if (findScreen(screen.getTabIndex()) == screen) {
            screens.remove(new Integer(screen.getTabIndex()));
        }
        // onCloseWindow runs even for a screen that was not on the stack.
        screen.onCloseWindow();
        if (wasTop && currentWindow() != null) {
            activate(currentWindow());
        }
        Dispatcher.requestRepaint();
    }

    /**
     * Closes the windows above the one with the id, and that one too when inclusive; nothing when
     * no window of the id is shown.
     */
    public static void closeTo(int id, boolean inclusive) {
        // Example with ids 1, 5, 7 from bottom to top: closeTo(5, false) closes 7, closeTo(5,
        // true) closes 7 and then 5, and closeTo(9, true) closes nothing.
        boolean shown = false;
        for (int i = 0; i < stack.size(); i++) {
            shown |= windowAt(i).getTabIndex() == id;
        }
        while (shown && currentWindow() != null && currentWindow().getTabIndex() != id) {
            close(currentWindow());
        }
        if (shown && inclusive) {
            close(currentWindow());
        }
    }

    public static void setScreenActive(int id, boolean active) {
        ActionControl screen = findScreen(id);
        if (screen != null) {
            // Only a registered screen is changed; an unknown id is ignored.
            screen.active = active;
        }
    }

    /**
     * A dialog with a title, a message and a button per label that finishes it with the command
     * beside the label. With no labels, yesCode and noCode give "yes" and "no" buttons. A height
     * above 0 is the dialog's least height.
     */
    public static DialogWindow createDialog(String title, String message, String[] labels, int[] commands,
            StateListener handler, int yesCode, int noCode, int height, int gravity) {
        // An empty labels array switches to the two default buttons and replaces commands with
        // yesCode and noCode; otherwise labels and commands go to the dialog as given.
        if (labels.length == 0) {
            labels = new String[] {"_yes", "_no"};
            commands = new int[] {yesCode, noCode};
        }
        DialogWindow dialog = new DialogWindow(title, message, labels, commands);
        dialog.setGravity(gravity);
        // A negative height becomes 0.
        dialog.minHeight = Math.max(height, 0);
        dialog.handler = handler;
        return dialog;
    }

    /** Ticks the windows from the top down to the first one that pauses those below it. */
    static void tick(int millis) {
        // The stack is copied first, so windows that open or close during onTick do not disturb
        // the loop.
        ActionControl[] shown = new ActionControl[stack.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (ActionControl) stack.get(i);
        }
        for (int i = shown.length - 1; i >= 0; i--) {
            // Example: with stack A, B, C and only B pausing, C and then B tick, and A does not.
            shown[i].onTick(millis);
            if (shown[i].pausesBelow) {
                break;
            }
        }
    }
}
