/*
 * Gives every screen and dialog of the app one window type. setContent puts the content widget at
 * child index 0, reserves the title bar as top padding and the soft-key row as bottom padding, and
 * registers the window with ScreenManager2. show, showCentered and showScreen2 choose a
 * full-screen or centred layout and have the Dispatcher lay the windows out. Keys go first to the
 * focused widget and only then move the focus; soft-key clicks come back through onAction with
 * code 7 or 8. finish stores the result before closing and only then notifies handler, so the
 * handler reads actionCode already set.
 */
package app.config;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen or dialog: a title bar, one content widget and, when it can be closed, the soft keys
 * OK (command 7) and Back (command 8). The window stack (ScreenManager2) shows it and calls its
 * hooks; the Dispatcher hands it the touches and keys while it is on top. finish closes it and
 * tells its handler (onAction(2, this, this)).
 */
public class ActionControl extends Container implements StateListener {
    /**
     * Height of the soft-key row: setContent reserves it as bottom padding and onLayout pins the
     * row to the window's bottom edge.
     */
    static final int SOFT_KEYS_HEIGHT = 48;

    /** The screen itself takes the key focus. */
    public boolean focusable;
    public boolean active;
    /**
     * Set once by the constructor; setContent replaces only title, which is the text that draw
     * localizes.
     */
    public String titleKey;
    public String title;
    /**
     * Gives the title bar its height in setContent and draws the title in draw.
     */
    public ActionListener2 font = ActionListener2.defaultFont();
    /** The result it finished with. */
    public int actionCode;
    /** The chosen button or item, -1 for none. */
    public int choice = -1;
    /**
     * Told onAction(2, this, this) after finish has closed the window; while it is null nobody is
     * told.
     */
    StateListener handler;
    /** Laid out at its content's size and placed by its gravity, over the screen below. */
    boolean centered;
    boolean pausesBelow;
    /** The dialog style that setContent was given. */
    int style;
    private Widget content;
    private Layout softKeys;
    /**
     * The last height onSizeChanged() saw, so the hook gets a difference; it starts at 0, so the
     * first sizing reports the whole height.
     */
    private int shownHeight;

    public ActionControl() {
        // Full-screen size taken from the Dispatcher, with an empty title key.
        this(Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(), "");
    }

    public ActionControl(int width, int height, String titleKey) {
        this.titleKey = titleKey;
        this.title = titleKey;
        setLayoutSize(width, height);
        setTransparent(false);
        // getSelectedTag stops below the window itself, so this tag is never returned as a
        // selection.
        setTag(DialogStyle.SCREEN_COLOR);
    }

    @Override
    public boolean isFocusable() {
        // A screen with focusable set takes key focus even where the base Container would not.
        return focusable || super.isFocusable();
    }

    /** Shows content under the title; the screen's id is the tab index it gets. */
    public final void setContent(Widget content, String title, int id, int style) {
        setContent(content, title, id, style, false);
    }

    /** As the four-argument form; a closeable screen gets the OK and Back soft keys. */
    public final void setContent(Widget content, String title, int id, int style, boolean closeable) {
        // There is one content widget at a time: the old one is removed, and the new one goes in
        // at child index 0, ahead of the soft keys.
        if (this.content != null) {
            removeChild(this.content);
        }
        this.content = content;
        if (content != null) {
            addChild(content, 0);
        }
        this.title = title;
        this.style = style;
        setTabIndex(id);
        // The soft-key row is built only once; a later call with closeable false keeps the
        // existing keys and their bottom padding.
        if (closeable && softKeys == null) {
            softKeys = new Layout(new int[] {-200, -200}, new int[] {-200});
            softKeys.setLayoutSize(-1, SOFT_KEYS_HEIGHT);
            softKeys.spacing = DialogStyle.MARGIN;
            softKeys.setPadding(DialogStyle.MARGIN, 4, DialogStyle.MARGIN, 4);
            // Routes both keys' clicks to this window's onAction with the key's tab index as the
            // code, so OK arrives as 7 and Back as 8; the click's own code is dropped.
            StateListener keys = new StateListener() {
                @Override
                public void onAction(int code, Widget sender, Widget target) {
                    ActionControl.this.onAction(sender.getTabIndex(), ActionControl.this, ActionControl.this);
                }
            };
            String[] labels = {"_ok", "_back"};
            for (int i = 0; i < 2; i++) {
                Button2 key = new Button2(labels[i]);
                // The listener above reads this tab index back as the command: 7 for OK, 8 for
                // Back.
                key.setTabIndex(7 + i);
                key.setFillWidth(true);
                key.treeObserver = keys;
                softKeys.placeChild(key, i, 0);
            }
            addChild(softKeys);
        }
        String text = Localizer.localizeText(title);
        // The top padding is the title bar: the font height plus one margin above and one below,
        // so a 20-pixel font with a margin of 6 gives 32. An empty localized title reserves none,
        // and the bottom padding keeps the content clear of the soft keys.
        setPadding(0, text.length() > 0 ? font.getHeight() + 2 * DialogStyle.MARGIN : 0, 0,
                softKeys != null ? SOFT_KEYS_HEIGHT : 0);
        // Registration happens on every call to setContent, also when only the content changes.
        ScreenManager2.register(this);
    }

    /** setContent with the id idBase + id, then shows the screen over the others. */
    public final void showScreen2(Widget content, String titleKey, int idBase, int id, boolean closeable) {
        // The style is always 0; for example, idBase 100 and id 3 give tab index 103.
        setContent(content, titleKey, idBase + id, 0, closeable);
        // show lays the window out full-screen before the stack brings it on top.
        show();
        ScreenManager2.showPanel(this, false, ScreenManager2.DEFAULT_FLAGS, false);
    }

    /** Takes the skin's background; none for no skin. */
    public final void setBackground(SkinOverride skin) {
        setBackground(skin != null ? skin.background : null);
    }

    /** Brings the page of the screen to the front: its only page, 0, is the screen on top. */
    public final void selectPage(int page) {
        // Any page other than 0 is ignored.
        if (page == 0) {
            ScreenManager2.showPanel(this, false, ScreenManager2.DEFAULT_FLAGS, false);
        }
    }

    /** Makes this a full-screen window. */
    public final void show() {
        centered = false;
        relayout();
    }

    /** Makes this a window at its content's size, centred over the screen below. */
    public final void showCentered() {
        centered = true;
        // A gravity that is already set is kept; only 0 falls back to the default.
        if (gravity == 0) {
            setGravity(DialogStyle.DEFAULT_GRAVITY);
        }
        relayout();
    }

    /** Lays the content out again. */
    public final void relayout() {
        // show and showCentered rely on both steps: the window is marked, then the Dispatcher lays
        // out all windows.
        requestLayout();
        Dispatcher.layoutWindows();
    }

    /** Closes the window with the result and tells its handler. */
    public final void finish(int resultCode) {
        // Set before closing, because the handler that is told afterwards reads it.
        actionCode = resultCode;
        ScreenManager2.close(this);
        if (handler != null) {
            handler.onAction(2, this, this);
        }
    }

    /** The tag of the focused item, or of the nearest tagged widget holding it; 0 for none. */
    public final int getSelectedTag() {
        // Walks up from the focused widget through its parents and stops below this window; with
        // no focus the result is 0.
        for (Widget w = Dispatcher.focusIn(this); w != null && w != this; w = w.parent) {
            if (w.getTag() != 0) {
                return w.getTag();
            }
        }
        return 0;
    }

    protected final void setChoice(int choice) {
        // onChange fires only on a real change, so setting the same choice again is silent.
        if (this.choice != choice) {
            this.choice = choice;
            onChange(choice);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (softKeys != null) {
            // The row spans its measured width and sits flush on the bottom edge, inside the
            // padding that setContent reserved.
            softKeys.setBounds(0, bottom - SOFT_KEYS_HEIGHT, softKeys.measuredWidth, SOFT_KEYS_HEIGHT);
        }
    }

    @Override
    protected void onSizeChanged() {
        // For example, a window that shrinks from 640 to 400 reports -240.
        int diff = bounds.height - shownHeight;
        shownHeight = bounds.height;
        onSizeChanged(diff);
    }

    @Override
    public void draw(Graphics g) {
        super.draw(g);
        String text = Localizer.localizeText(title);
        // The bar is painted over the top padding only when padding was reserved, the localized
        // title is not empty and the window is drawable; the decoration is drawn last, over
        // everything.
        if (paddingTop > 0 && text.length() > 0 && isDrawable(g)) {
            g.setColor(DialogStyle.TITLE_BAR_COLOR);
            g.fillRect(bounds.left(), bounds.top(), bounds.width, paddingTop);
            g.setColor(DialogStyle.TITLE_COLOR);
            font.drawString(g, bounds.left() + DialogStyle.MARGIN, bounds.top() + DialogStyle.MARGIN, 0, text);
        }
        drawDecoration(g);
    }

    /**
     * Codes 7, 8 and 2 pass through here unused; subclasses override this to act on them.
     */
    @Override
    public void onAction(int code, Widget sender, Widget target) {
        // A tagged item (code 1) is chosen by its tag.
        if (code == 1 && target != null && target != this && target.getTag() != 0) {
            onTagSelected(target.getTag());
        }
    }

    /** A key press: first the focused widget's, then arrows move the focus. */
    public boolean onKeyEvent(int code) {
        // The focused widget gets the key first; only a key it does not use can move the focus.
        Widget focused = Dispatcher.focusIn(this);
        if (focused != null && focused.dispatchKeyDown(code)) {
            return true;
        }
        // Up and left step back one focusable widget, and down and right step forward.
        if (code == Canvas.UP || code == Canvas.LEFT) {
            return Dispatcher.moveFocus(this, -1);
        }
        if (code == Canvas.DOWN || code == Canvas.RIGHT) {
            return Dispatcher.moveFocus(this, 1);
        }
        return false;
    }

    /**
     * Key repeats go only to the focused widget and never move the focus.
     */
    public boolean handleKeyEvent(int code) {
        Widget focused = Dispatcher.focusIn(this);
        return focused != null && focused.dispatchKeyRepeat(code);
    }

    public boolean onKeyUp(int code) {
        Widget focused = Dispatcher.focusIn(this);
        return focused != null && focused.dispatchKeyUp(code);
    }

    /**
     * A press is claimed when the event falls mostly on this window; a drag goes to handleEvent
     * and a release to dispatchEvent.
     */
    public boolean onPointerPressed(Event e) {
        return isMostlyOnScreen(e);
    }

    public boolean onPointerDragged(Event e) {
        return handleEvent(e);
    }

    public boolean onPointerReleased(Event e) {
        return dispatchEvent(e);
    }

    /** Every tick (Dispatcher.TICK_MILLIS) while shown and not paused by a window over it. */
    protected void onTick(int millis) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /** The height changed by diff. */
    protected void onSizeChanged(int diff) {
    }

    /** On top (true) or covered (false). */
    protected void onActivated(boolean activated) {
    }

    /** Taken off the screen, still known by its id. */
    protected void onHide() {
    }

    /** Closed for good. */
    protected void onCloseWindow() {
    }

    /**
     * Called by onAction with the nonzero tag of the chosen item.
     */
    protected void onTagSelected(int tag) {
    }

    /** The choice changed. */
    protected void onChange(int choice) {
    }
}
