/*
 * Drives the UI from one J2ME Canvas. init installs the Canvas and starts a 100 ms Timer, and each
 * tick is folded into at most one pending UI-thread task, so ScreenManager2.tick gets the real
 * elapsed milliseconds. Painting and input both lay out the ScreenManager2 window stack first.
 * Painting starts at the highest full-screen window and goes up. Pointer and key events go only to
 * the top window. Partial repaints collect in a shared dirty list under its own lock and are
 * merged on the UI thread, and the key focus is one static widget found by walking the tree.
 */
package app.config;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Owns the J2ME Canvas that shows the app. It lays out and paints the window stack of
 * ScreenManager2, sends touches and keys to the top window and Back to its onAction(8), keeps the
 * key focus and ticks the windows. All of it runs on the UI thread: other threads hand work over
 * with invoke.
 */
public final class Dispatcher {
    /**
     * The Timer period in milliseconds. The tick itself reports the measured gap, which is longer
     * when the UI thread lags.
     */
    static final int TICK_MILLIS = 100;

    private static Display display;
    private static Surface surface;
    private static Timer timer;
    /**
     * True while a tick runnable waits on the UI thread. It is guarded by the class lock, so at
     * most one is queued however slow the UI thread is.
     */
    private static boolean tickQueued;
    private static long lastTick;
    /**
     * The one widget with key focus across all windows. It may lie in any window, so focusIn
     * checks its ancestry.
     */
    private static Widget focus;
    /** Windows of the tables (GameWindow), by id. */
    private static final Hashtable windows = new Hashtable();
    /**
     * One Event object is reused for every pointer event, so receivers must not keep it past the
     * call.
     */
    private static final Event event = new Event();
    /**
     * Set once a receiver consumes part of a gesture. Later drags and the release of that gesture
     * are dropped until the next press.
     */
    private static boolean gestureConsumed;
    /**
     * The previous pointer point, from which dx and dy are computed.
     */
    private static int lastX;
    private static int lastY;
    /**
     * Pending repaint rectangles. They are guarded by synchronizing on the list itself, because
     * setDisplayBounds may be called from any thread.
     */
    private static final ObjectList dirty = new ObjectList();
    /**
     * True while a merge runnable is queued, so later rectangles only join the list.
     */
    private static boolean repaintQueued;
    /** Widgets that hand their painting to the Dispatcher (NO_DRAW), painted over their window. */
    private static final ObjectList overlays = new ObjectList();

    private Dispatcher() {
    }

    /** Makes the Canvas the MIDlet's current displayable and starts the ticks. */
    static void init(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        surface = new Surface();
        focus = null;
        tickQueued = false; // a tick queued to an earlier start's UI thread never runs
        // Drops the table windows registered by an earlier start.
        windows.clear();
        display.setCurrent(surface);
        // resume starts a Timer only when none runs, so an init over a running Timer keeps the old
        // one.
        resume();
    }

    /** Stops the ticks (the MIDlet is paused or ends). */
    public static synchronized void pause() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and resume makes a new
            // one.
            timer.cancel();
            timer = null;
        }
    }

    /** Starts the ticks again and repaints. */
    public static synchronized void resume() {
        if (surface != null && timer == null) {
            // Resetting lastTick keeps the paused time out of the first tick's millis.
            lastTick = System.currentTimeMillis();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread, so it only queues the work for the UI thread.
                    queueTick();
                }
            }, TICK_MILLIS, TICK_MILLIS);
            requestRepaint();
        }
    }

    static synchronized boolean isTicking() {
        return timer != null;
    }

    private static synchronized void queueTick() {
        if (!tickQueued) {
            tickQueued = true;
            invoke(new Runnable() {
                @Override
                public void run() {
                    synchronized (Dispatcher.class) {
                        // Cleared before ticking, so a Timer firing during a long tick can queue
                        // the next one.
                        tickQueued = false;
                    }
                    long now = System.currentTimeMillis();
                    // Example: lastTick 1200 and now 1300 give millis 100. If the UI thread
                    // lagged, the value is larger and ScreenManager2 sees the whole gap.
                    int millis = (int) (now - lastTick);
                    lastTick = now;
                    ScreenManager2.tick(millis);
                }
            });
        }
    }

    /** Runs the runnable on the UI thread. */
    static void invoke(Runnable runnable) {
        // Needs init to have run, because display is set there.
        display.callSerially(runnable);
    }

    public static int getScreenWidth() {
        // Gives 0 before init, so a window built then is measured against a 0 by 0 screen.
        return surface != null ? surface.getWidth() : 0;
    }

    public static int getScreenHeight() {
        return surface != null ? surface.getHeight() : 0;
    }

    /** The shorter side of the screen. */
    public static int screenSize() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    /** True while a dialog is open over the screens. */
    public static boolean isBusy() {
        // Dialogs are the centered windows, and only the top window is checked.
        ActionControl top = ScreenManager2.currentWindow();
        return top != null && top.centered;
    }

    public static Object findWindow(int id) {
        // The Integer key matches by value, so any Integer of the same id finds the window.
        return windows.get(new Integer(id));
    }

    public static void registerWindow(Widget window, int id, int layer) {
        // A window registered under an id already in use replaces the earlier one.
        windows.put(new Integer(id), window);
    }

    public static void removeWindow(Widget window) {
        // The window's tab index is taken as its id, so it must equal the id the window was
        // registered under.
        windows.remove(new Integer(window.getTabIndex()));
    }

    // ---- painting ----

    /** Repaints the whole screen, laying the windows out again first. */
    public static void requestRepaint() {
        if (surface != null) {
            // A whole-Canvas repaint, and paintWindows lays the windows out again each time.
            surface.repaint();
        }
    }

    /** Repaints the rectangle moved by dx, dy, in screen coordinates. */
    public static void placeAt(Rect rect, int dx, int dy) {
        // Example: a 20 by 10 rect at (5, 5) with dx 3 and dy -2 repaints 20 by 10 at (8, 3).
        setDisplayBounds(rect.left() + dx, rect.top() + dy, rect.width, rect.height);
    }

    /**
     * Repaints the area. Areas asked for until the UI thread gets to them are repainted together,
     * largest first, leaving out those that a larger one covers.
     */
    public static void setDisplayBounds(int x, int y, int width, int height) {
        if (surface == null) {
            return;
        }
        // Only the first call since the last merge queues a runnable, and later calls just add
        // their rectangle.
        synchronized (dirty) {
            dirty.add(new Rect(x, y, width, height));
            if (repaintQueued) {
                return;
            }
            repaintQueued = true;
        }
        invoke(new Runnable() {
            @Override
            public void run() {
                synchronized (dirty) {
                    repaintQueued = false;
                    // The covering test below looks only at earlier rectangles. A rectangle is
                    // therefore left out only when one that holds it is sorted before it.
                    dirty.sort(new ZOrderComparator());
                    for (int i = 0; i < dirty.size(); i++) {
                        Rect r = (Rect) dirty.get(i);
                        boolean covered = false;
                        for (int j = 0; j < i && !covered; j++) {
                            Rect k = (Rect) dirty.get(j);
                            // Covered means fully inside. Example: (10, 10, 5, 5) lies in (0, 0,
                            // 20, 20) and is skipped, while a rectangle reaching past any edge is
                            // still repainted.
                            covered = r.left() >= k.left() && r.top() >= k.top()
                                    && r.right() <= k.right() && r.bottom() <= k.bottom();
                        }
                        if (!covered) {
                            surface.repaint(r.left(), r.top(), r.width, r.height);
                        }
                    }
                    // The list is emptied while its lock is still held. A rectangle added
                    // meanwhile waits for the lock, then finds repaintQueued false and queues a
                    // new runnable.
                    while (!dirty.isEmpty()) {
                        dirty.remove(dirty.first());
                    }
                }
            }
        });
    }

    /** Paints a widget that hands its painting over (NO_DRAW) after the rest of its window. */
    public static void paint(Widget widget, Graphics g) {
        // Defers the drawing: paintWindows draws each queued widget after the window being
        // painted, at the translation g has now.
        overlays.add(widget);
        // The Rect carries only g's current translation.
        overlays.add(new Rect(g.getTranslateX(), g.getTranslateY(), 0, 0));
    }

    /** Lays out the windows on the stack: full-screen ones over the screen, dialogs at their gravity. */
    static void layoutWindows() {
        // ClipUtil's layout lock is set for the whole pass and cleared in finally, even if
        // measuring throws.
        ClipUtil.setLayoutLocked(true);
        try {
            int width = getScreenWidth();
            int height = getScreenHeight();
            for (int i = 0; i < ScreenManager2.windowCount(); i++) {
                ActionControl window = ScreenManager2.windowAt(i);
                // Full-screen windows get exactly the screen size at (0, 0).
                if (!window.centered) {
                    window.measure(width | Widget.MeasureSpec.EXACTLY, height | Widget.MeasureSpec.EXACTLY);
                    window.setBounds(0, 0, width, height);
                } else {
                    int margin = DialogStyle.MARGIN;
                    // Dialogs may take at most the screen less MARGIN on each side, e.g. 224 wide
                    // on a 240 wide screen, and are placed by their gravity.
                    window.measure((width - 2 * margin) | Widget.MeasureSpec.AT_MOST,
                            (height - 2 * margin) | Widget.MeasureSpec.AT_MOST);
                    window.setBounds(Widget.horizontalOffset(window.gravity, width, window.measuredWidth),
                            Widget.verticalOffset(window.gravity, height, window.measuredHeight),
                            window.measuredWidth, window.measuredHeight);
                }
            }
        } finally {
            ClipUtil.setLayoutLocked(false);
        }
    }

    /** Paints the top full-screen window and the dialogs over it. */
    static void paintWindows(Graphics g) {
        // Layout is redone on every paint, so a size change or a newly pushed window is picked up.
        layoutWindows();
        g.setColor(DialogStyle.SCREEN_COLOR);
        // Fills the clip with the screen colour first, so areas that no window covers are cleared.
        g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
        // Walks down from the top past dialogs to the highest full-screen window, and windows
        // below it are not painted. Example: with the stack [screen, dialog, dialog], first ends
        // at 0. Index 0 is painted even when it is a dialog.
        int first = ScreenManager2.windowCount() - 1;
        while (first > 0 && ScreenManager2.windowAt(first).centered) {
            first--;
        }
        for (int i = Math.max(first, 0); i < ScreenManager2.windowCount(); i++) {
            Container.drawChild(g, ScreenManager2.windowAt(i));
            // Overlays queued while this window was drawn are drawn over it and then cleared, so
            // the next window starts with none.
            for (int j = 0; j < overlays.size(); j += 2) {
                Rect at = (Rect) overlays.get(j + 1);
                // Translates by the difference, so g ends at the stored absolute translation.
                g.translate(at.left() - g.getTranslateX(), at.top() - g.getTranslateY());
                ((Widget) overlays.get(j)).draw(g);
            }
            // Resets g to no translation for the next window.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            while (!overlays.isEmpty()) {
                overlays.remove(overlays.first());
            }
        }
    }

    // ---- input ----

    private static void pointer(int type, int x, int y) {
        ActionControl top = ScreenManager2.currentWindow();
        if (top == null) {
            return;
        }
        // Lays out first, so hit tests see the current bounds.
        layoutWindows();
        // A press (3) starts a new gesture: it records the origin and the last point and clears
        // gestureConsumed.
        if (type == 3) {
            event.originX = x;
            event.originY = y;
            lastX = x;
            lastY = y;
            gestureConsumed = false;
        } else if (gestureConsumed) {
            return;
        }
        // On a press dx and dy are 0, because lastX and lastY were just set to this point.
        event.set(x, y, x - lastX, y - lastY, type, System.currentTimeMillis());
        lastX = x;
        lastY = y;
        if (type == 3) {
            top.onPointerPressed(event);
        } else if (type == 6) {
            top.onPointerDragged(event);
        } else {
            top.onPointerReleased(event);
        }
        // When a press or drag is consumed, the top window gets a cancel (5) at the same point, so
        // widgets pressed so far let go. A consumed release needs no cancel because the gesture is
        // over.
        if (event.consumed && type != 4) {
            // The rest of the gesture is the consumer's: pressed widgets are let go.
            gestureConsumed = true;
            event.set(x, y, 0, 0, 5, event.time);
            top.onEvent(event);
        }
    }

    private static void key(int kind, int keyCode) {
        ActionControl top = ScreenManager2.currentWindow();
        if (top == null) {
            return;
        }
        layoutWindows();
        // Arrows and select go as game actions, digits and other keys as their codes.
        int action = surface.getGameAction(keyCode);
        // Only negative key codes that have a game action are mapped to it. A digit's positive
        // code, or a negative code with no action, is sent unchanged.
        int code = keyCode < 0 && action != 0 ? action : keyCode;
        // kind is 0 for press, 1 for repeat and 2 for release, as Surface passes them.
        if (kind == 0) {
            top.onKeyEvent(code);
        } else if (kind == 1) {
            top.handleKeyEvent(code);
        } else {
            top.onKeyUp(code);
        }
    }

    /** The widget's key listeners hear a key press; true when one of them used it. */
    public static boolean fireKeyDown(Widget source, Widget widget, int code) {
        return fireKey(widget, 0, code);
    }

    public static boolean fireKeyRepeat(Widget source, Widget widget, int code) {
        return fireKey(widget, 1, code);
    }

    public static boolean fireKeyUp(Widget source, Widget widget, int code) {
        return fireKey(widget, 2, code);
    }

    private static boolean fireKey(Widget widget, int kind, int code) {
        // Every listener hears the key even after one has used it, and the result is true if any
        // did.
        boolean used = false;
        // A null touchListeners list means no listeners, and the result is false.
        for (int i = 0; widget.touchListeners != null && i < widget.touchListeners.size(); i++) {
            TouchListener listener = (TouchListener) widget.touchListeners.get(i);
            used |= kind == 0 ? listener.onTouchDown(widget, code)
                    : kind == 1 ? listener.onTouchMove(widget, code) : listener.onTouchUp(widget, code);
        }
        return used;
    }

    /** The widget's pointer listeners hear a press, and whether it hit the widget. */
    public static void firePressed(Widget source, Widget widget, Event e, boolean hit) {
        for (int i = 0; widget.keyListeners != null && i < widget.keyListeners.size(); i++) {
            ((KeyListener) widget.keyListeners.get(i)).onChildTouched(widget, e, hit);
        }
    }

    public static void fireReleased(Widget source, Widget widget, Event e, boolean hit) {
        for (int i = 0; widget.keyListeners != null && i < widget.keyListeners.size(); i++) {
            ((KeyListener) widget.keyListeners.get(i)).onChildReleased(widget, e);
        }
    }

    public static void fireDragged(Widget source, Widget widget, Event e, boolean hit) {
        for (int i = 0; widget.keyListeners != null && i < widget.keyListeners.size(); i++) {
            ((KeyListener) widget.keyListeners.get(i)).onChildPressed(widget, e);
        }
    }

    /** A cancelled gesture: the pointer has left the widget. */
    public static void fireTouchEvent(Widget source, Widget widget, Event e) {
        for (int i = 0; widget.keyListeners != null && i < widget.keyListeners.size(); i++) {
            ((KeyListener) widget.keyListeners.get(i)).onChildUnfocused(widget);
        }
    }

    /** The widget was taken out of the tree (what 11): it keeps no focus. */
    public static void notifyChange(Widget widget, int what, Object arg, boolean repaint) {
        // Focus anywhere in the removed subtree is dropped, including on the widget itself, since
        // contains counts a widget as its own ancestor.
        if (what == 11 && contains(widget, focus)) {
            setFocus(null);
        }
        if (repaint) {
            requestRepaint();
        }
    }

    // ---- focus ----

    /** The focused widget if it lies in the window, else null. */
    static Widget focusIn(Widget window) {
        return contains(window, focus) ? focus : null;
    }

    static void setFocus(Widget widget) {
        // Only a real change touches widgets. The old one is detached and invalidated before the
        // new one is attached and invalidated, so both repaint.
        if (focus != widget) {
            Widget old = focus;
            focus = widget;
            if (old != null) {
                old.setAttached(false);
                old.invalidate();
            }
            if (widget != null) {
                widget.setAttached(true);
                widget.invalidate();
            }
        }
    }

    private static boolean contains(Widget ancestor, Widget widget) {
        // Walks up the parents. A widget counts as inside itself, and a null widget is never
        // inside anything.
        while (widget != null && widget != ancestor) {
            widget = widget.parent;
        }
        return widget != null;
    }

    /** The widget, or else the first widget inside it, takes the focus if it can. */
    public static boolean canTakeFocus(Widget widget) {
        // The widget itself is tried first, then its children depth-first. The subtree of a
        // disabled group is skipped.
        if (tryFocusNext(widget)) {
            return true;
        }
        if (widget.hasFlag(Widget.ENABLED) && widget instanceof Group) {
            Group group = (Group) widget;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canTakeFocus(group.getChild(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The widget itself takes the focus if it is focusable and enabled. */
    public static boolean tryFocusNext(Widget widget) {
        if (widget.isFocusable() && widget.hasFlag(Widget.ENABLED)) {
            setFocus(widget);
            return true;
        }
        return false;
    }

    public static void releaseFocus(Widget widget) {
        setFocus(null);
    }

    /**
     * Where the focus goes when the widget that holds it goes away: the next focusable widget of
     * its window outside it, or the widget itself when there is none; null when it holds no focus.
     */
    public static Widget findNextFocus(Widget widget) {
        if (!contains(widget, focus)) {
            return null;
        }
        ObjectList all = new ObjectList();
        // Collects every focusable widget of the whole window in tree order, starting at its root.
        collectFocusable(widget.getRoot(), all);
        int at = all.indexOf(focus);
        // Goes round from the focused widget. Example: with 4 widgets and the focus at 2, it tries
        // 3, 0 and 1 and returns the first one outside widget.
        for (int i = 1; i < all.size(); i++) {
            Widget next = (Widget) all.get((at + i) % all.size());
            if (!contains(widget, next)) {
                return next;
            }
        }
        // Every other focusable widget lies inside widget, so the widget itself is returned.
        return widget;
    }

    /** True when the widget holds the focus and it could not go to next. */
    public static boolean canLoseFocus(Widget widget, Widget next) {
        // canTakeFocus moves the focus as a side effect when it succeeds, so a false result means
        // the focus has already gone to next.
        return contains(widget, focus) && (next == null || !canTakeFocus(next));
    }

    /** Moves the focus to the next (step 1) or previous (-1) focusable widget of the window. */
    static boolean moveFocus(Widget window, int step) {
        ObjectList all = new ObjectList();
        collectFocusable(window, all);
        if (all.isEmpty()) {
            return false;
        }
        int at = all.indexOf(focus);
        // With no focus in the window, a forward step starts at the first widget and a backward
        // step at the last. Otherwise the index wraps, and adding the size keeps it nonnegative:
        // at 0 with step -1 and size 5, next is 4.
        int next = at == -1 ? (step > 0 ? 0 : all.size() - 1) : (at + step + all.size()) % all.size();
        setFocus((Widget) all.get(next));
        return true;
    }

    private static void collectFocusable(Widget widget, ObjectList out) {
        // A disabled widget hides its whole subtree, even enabled focusable children.
        if (!widget.hasFlag(Widget.ENABLED)) {
            return;
        }
        if (widget.isFocusable()) {
            out.add(widget);
        }
        if (widget instanceof Group) {
            Group group = (Group) widget;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFocusable(group.getChild(i), out);
            }
        }
    }

    /** The J2ME Canvas: hands paint, touches, keys and the Back command to the Dispatcher. */
    private static final class Surface extends Canvas implements CommandListener {
        Surface() {
            // The only command on the Canvas, and commandAction sends it to the top window.
            addCommand(new Command(Localizer.localize("_back"), Command.BACK, 1));
            setCommandListener(this);
        }

        @Override
        protected void paint(Graphics g) {
            paintWindows(g);
        }

        @Override
        protected void sizeChanged(int w, int h) {
            // Only asks for a repaint, and paintWindows lays out again for the new size.
            requestRepaint();
        }

        @Override
        protected void pointerPressed(int x, int y) {
            // The types match Event: 3 press, 6 drag, 4 release.
            pointer(3, x, y);
        }

        @Override
        protected void pointerDragged(int x, int y) {
            pointer(6, x, y);
        }

        @Override
        protected void pointerReleased(int x, int y) {
            pointer(4, x, y);
        }

        @Override
        protected void keyPressed(int keyCode) {
            key(0, keyCode);
        }

        @Override
        protected void keyRepeated(int keyCode) {
            key(1, keyCode);
        }

        @Override
        protected void keyReleased(int keyCode) {
            key(2, keyCode);
        }

        @Override
        public void commandAction(Command command, Displayable displayable) {
            // Every command is treated as Back. It reaches the top window as onAction(8), with the
            // window as both sender and target.
            ActionControl top = ScreenManager2.currentWindow();
            if (top != null) {
                top.onAction(8, top, top);
            }
        }
    }
}
