/*
 * Base of the widget tree. Each widget keeps its state as bits in one flags field, beside its
 * bounds, padding, gravity and layout params, and a parent link that layout, focus and
 * invalidation walk. Layout has two steps in a fixed order: measure calls onMeasure, which must
 * store a size through setMeasuredDimension, then setBounds places the widget and calls onLayout
 * when it moved or a new measurement is pending. Changes to params, padding or gravity call
 * requestLayout, which marks DIRTY up the parent chain and asks Dispatcher for a repaint. Key
 * events bubble from a widget to its ancestors, and invalidate maps the bounds toward root
 * coordinates for Dispatcher.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {

    /**
     * Single-bit flags packed into the flags field and tested with hasFlag, so any combination can
     * be held at once.
     */
    static final int FOCUSABLE = 1;
    static final int MANAGED = 2;
    static final int SCREEN_DEPENDENT = 16;
    static final int SELECTED = 32;
    static final int VISIBLE = 256;
    static final int ACTIVE = 512;
    static final int TRANSPARENT = 1024;
    static final int NO_DRAW = 2048;
    static final int ENABLED = 8192;
    static final int FOCUSED = 16384;
    static final int ATTACHED = 32768;
    static final int LAYOUT_REQUIRED = 262144;
    static final int DIRTY = 524288;
    static final int STATE_CHANGED = 1048576;
    static final int DEPENDENT_WIDTH = 2097152;
    static final int DEPENDENT_HEIGHT = 4194304;
    static final int TILED = 8388608;
    static final int ON_FOCUS_ONLY = 16777216;

    /**
     * Gravity bits, each group read through its mask. A masked value that matches no single case
     * falls back to left or top.
     */
    static final int CENTER_HORIZONTAL = 1;
    static final int RIGHT = 8;
    static final int HORIZONTAL_GRAVITY_MASK = 0xd;
    static final int CENTER_VERTICAL = 2;
    static final int BOTTOM = 32;
    static final int VERTICAL_GRAVITY_MASK = 0x32;

    // A measure spec keeps its mode in the two top bits and the size in the rest.
    static final class MeasureSpec {
        static final int MODE_MASK = 0xc0000000;
        static final int SIZE_MASK = 0x3fffffff;
        static final int UNSPECIFIED = 0;
        static final int AT_MOST = Integer.MIN_VALUE;
        static final int EXACTLY = 1073741824;
    }

    // Finger-sized rectangle (DialogStyle.WIDTH x HEIGHT), centred on a point for hit tests.
    private static final Rect screenBounds = new Rect(-DialogStyle.WIDTH / 2, -DialogStyle.HEIGHT / 2, DialogStyle.WIDTH, DialogStyle.HEIGHT);
    /**
     * Scratch rectangle shared by every widget and overwritten by each invalidate call.
     */
    private static final Rect scratchRect = new Rect();
    protected static int sharedX = 0;
    protected static int sharedY = 0;
    private static int spareX = 0;
    private static int spareY = 0;
    private static int spareZ = 0;

    /**
     * When set, Container.drawChild calls its paintChild instead of this widget's draw.
     */
    public ActionListener renderer;
    public ActionListener2 listener;
    public LayoutParams layoutParams;
    ObjectList touchListeners;
    ObjectList keyListeners;
    Border border;
    public Drawable background;
    private ObjectList hierarchyListeners;
    public Widget parent;
    public int gravity;
    /**
     * Initial flags 8397866 are TILED, ENABLED, TRANSPARENT, SELECTED, MANAGED and bit 8.
     */
    private int flags = 8397866;
    public Rect bounds = new Rect();
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0; 
    public int paddingBottom = 0;
    private int tag = 0;
    public int scrollOffset = 0;
    /**
     * Target of notifyStateChanged and notifyHierarchyChanged. While it is null those calls do
     * nothing.
     */
    public StateListener treeObserver = null;
    InvalidateListener invalidator = null;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * Specs from the last measure call. When they match and the widget is not DIRTY, measure skips
     * onMeasure.
     */
    private int lastWidthSpec = Integer.MIN_VALUE;
    private int lastHeightSpec = Integer.MIN_VALUE;
    public int minWidth = 0;
    public int minHeight = 0;

    /**
     * -1 means no tab index has been set.
     */
    private int tabIndex = -1;

    /**
     * Gives the x offset of content inside a container. RIGHT puts it flush right and
     * CENTER_HORIZONTAL halves the spare room, so width 100 with content 30 gives 70 or 35;
     * anything else gives 0.
     */
    protected static int horizontalOffset(int gravity, int containerWidth, int contentWidth) {
        switch (gravity & HORIZONTAL_GRAVITY_MASK) {
            case RIGHT:
                return containerWidth - contentWidth;
            case CENTER_HORIZONTAL:
                return (containerWidth - contentWidth) >> 1;
        }
        return 0;
    }

    /**
     * Same as horizontalOffset along y, with BOTTOM and CENTER_VERTICAL.
     */
    protected static int verticalOffset(int gravity, int containerHeight, int contentHeight) {
        switch (gravity & VERTICAL_GRAVITY_MASK) {
            case BOTTOM:
                return containerHeight - contentHeight;
            case CENTER_VERTICAL:
                return (containerHeight - contentHeight) >> 1;
        }
        return 0;
    }

    /**
     * AT_MOST and EXACTLY both yield the spec's size without comparing it to the default. Only
     * UNSPECIFIED keeps the default.
     */
    private static int applySpecSize(int defaultSize, int measureSpec) {
        return ((measureSpec & MeasureSpec.MODE_MASK) != 0) ? measureSpec & MeasureSpec.SIZE_MASK : defaultSize;
    }

    /**
     * Only MANAGED widgets register, and only when a manager is found up the parent chain.
     */
    public void attachToManager() {
        if (hasFlag(MANAGED)) {
            WindowManager manager = getManager();
            if (manager != null) {
                manager.addWidget(this, true);
            }
        }
    }

    public WindowManager getManager() {
        // Asks each ancestor in turn. In this class the chain ends in null at the root, so a
        // manager exists only where a subclass overrides this.
        return parent == null ? null : parent.getManager();
    }

    public final Widget getRoot() {
        Widget res = this;
        while (true) {
            if (res.parent == null) {
                return res;
            }
            res = res.parent;
        }
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

    public abstract void onWindowFocusChanged(int hasFocus);

    public boolean isFocusable() {
        return hasFlag(Widget.FOCUSABLE);
    }

    public final void requestFocus() {
        setFlag(FOCUSED, true);
    }

    protected void onSizeChanged() {}

    /**
     * Sums bounds.left of each ancestor strictly between this widget and parent. For this inside B
     * inside root A, getRelativeX(A) is B.left and getRelativeX(null) is B.left + A.left. It
     * returns 0 if parent is not an ancestor.
     */
    public final int getRelativeX(Widget parent) {
        Widget child = this;
        int res = 0;
        while (true) {
            child = child.parent;
            if (child == parent) {
                return res;
            }
            if (child == null) {
                return 0;
            }
            res += child.bounds.left();
        }
    }
    
    /**
     * Same walk as getRelativeX, using bounds.top.
     */
    public final int getRelativeY(Widget parent) {
        Widget child = this;
        int res = 0;
        while (true) {
            child = child.parent;
            if (child == parent) {
                return res;
            }
            if (child == null) {
                return 0;
            }
            res += child.bounds.top();
        }
    }

    public void invalidate() {
        if (!this.hasFlag(ATTACHED)) {
            return;
        }
        // getRoot never returns null, and a root that is not ENABLED suppresses repaints for its
        // whole tree.
        Widget root = getRoot();
        if (root == null || !root.hasFlag(ENABLED)) {
            return;
        }
        Widget manager = getManager();
        if (manager != null) {
            // Moves the bounds into the coordinate space of the manager's parent and clips them to
            // the manager; an area clipped away entirely causes no repaint.
            scratchRect.set(
                    bounds.left() + getRelativeX(manager) + manager.bounds.left(),
                    bounds.top() + getRelativeY(manager) + manager.bounds.top(),
                    bounds.width,
                    bounds.height
            );
            if (!Rect.intersect(scratchRect, manager.bounds, scratchRect)) {
                return;
            }
            // The manager's own offset from the root, used with the clipped area.
            int deltaX = manager.getRelativeX(null);
            int deltaY = manager.getRelativeY(null);
            Dispatcher.placeAt(scratchRect, deltaX, deltaY);
            if (invalidator != null) {
                scratchRect.offset(deltaX, deltaY);
                invalidator.onInvalidate();
                return;
            }
            return;
        }
        // Without a manager, the widget's own bounds go to Dispatcher with the total offset of all
        // its ancestors.
        int deltaX = getRelativeX(null);
        int deltaY = getRelativeY(null);
        Dispatcher.placeAt(bounds, deltaX, deltaY);
        if (invalidator != null) {
            scratchRect.set(deltaX + bounds.left(), deltaY + bounds.top(), bounds.width, bounds.height);
            invalidator.onInvalidate();
        }
    }

    public void requestLayout() {
        // DIRTY climbs the parent chain until it meets an ancestor that is already DIRTY, so
        // repeated requests stop early. A repaint is requested every time.
        addFlag(DIRTY);
        if (parent != null && !parent.hasFlag(DIRTY)) {
            parent.requestLayout();
        }
        Dispatcher.requestRepaint();
    }

    protected final void drawDecoration(Graphics g) {
        if (border != null) {
            if ((!hasFlag(ON_FOCUS_ONLY)) && isDrawable(g)) {
                border.draw(g, bounds);
            }
        }
    }

    /**
     * Creates wrap-content params on first use, so setters and the isFill checks never see null.
     */
    final LayoutParams ensureLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new LayoutParams(-2, -2);
        }
        return layoutParams;
    }

    final void addFlag(int flag) {
        flags |= flag;
    }

    final void clearFlag(int flag) {
        flags = flags & (~flag);
    }

    public final void setFlag(int flag, boolean value) {
        if (value) {
            flags |= flag;
        } else {
            flags &= ~flag;
        }
    }

    public final void setDrawingDisabled(boolean disabled) {
        setFlag(NO_DRAW, disabled);
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    protected final void setParent(Widget parent) {
        // Clearing a parent runs removeSelf and the change notice. Setting one on an unparented
        // widget marks the subtree ATTACHED when the new parent is ATTACHED. The field changes
        // last, so removeSelf can still reach the old parent.
        if (this.parent != null) {
            if (parent == null) {
                removeSelf();
                Dispatcher.notifyChange(this, 11, null, true);
            }
        } else if (parent != null && parent.hasFlag(ATTACHED)) {
            markActive();
        }
        this.parent = parent;
    }

    /**
     * Default measurement: under UNSPECIFIED the current bounds size is kept, and otherwise the
     * spec size is used.
     */
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        setMeasuredDimension(
                applySpecSize(bounds.width, parentWidthSpec),
                applySpecSize(bounds.height, parentHeightSpec)
        );
    }

    /**
     * Measuring is skipped when the widget is not DIRTY and both specs equal the last ones.
     * STATE_CHANGED is cleared first so the check afterwards proves that onMeasure called
     * setMeasuredDimension.
     */
    public final void measure(int parentWidthSpec, int parentHeightSpec) {
        if (hasFlag(DIRTY)
                || parentWidthSpec != lastWidthSpec
                || parentHeightSpec != lastHeightSpec) {
            clearFlag(STATE_CHANGED);
            onMeasure(parentWidthSpec, parentHeightSpec);
            if (!hasFlag(STATE_CHANGED)) {
                throw new IllegalStateException("onMeasure() method did not set the measured dimension by calling setMeasuredDimension(): " + this);
            }
            // A fresh measurement forces the next setBounds to run onLayout, even when the bounds
            // do not change.
            addFlag(LAYOUT_REQUIRED);
            clearFlag(DIRTY);
        }
        // Specs are recorded whether or not onMeasure ran.
        lastWidthSpec = parentWidthSpec;
        lastHeightSpec = parentHeightSpec;
    }

    public void markActive() {
        // Marks this widget and, for a Group, every descendant ATTACHED. It stops at a widget that
        // is already ATTACHED.
        if (hasFlag(ATTACHED)) {
            return;
        }
        addFlag(ATTACHED);
        if (this instanceof Group) {
            Group group = (Group) this;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChild(i).markActive();
            }
        }
    }

    public abstract void draw(Graphics g);

    protected void onPostLayout() {}

    public final void setBounds(int left, int top, int right, int bottom) {
        boolean dimensionChanged;
        boolean sizeChanged = true;
        int oldWidth = bounds.width;
        int oldHeight = bounds.height;
        // The third and fourth arguments are compared with width and height, so despite their
        // names they are sizes, not edges.
        if (oldWidth == right && oldHeight == bottom) {
            dimensionChanged = false;
        } else {
            dimensionChanged = true;
        }
        if (!dimensionChanged) {
            if (bounds.left() == left && bounds.top() == top) {
                sizeChanged = false;
            }
        }
        if (sizeChanged) {
            // Invalidating before and after the change repaints both the old area and the new one.
            invalidate();
            bounds.set(left, top, right, bottom);
            if (dimensionChanged) {
                onSizeChanged();
            }
            invalidate();
        }
        // onLayout also runs when a measure pass left LAYOUT_REQUIRED set, even if nothing moved.
        if (sizeChanged || (hasFlag(LAYOUT_REQUIRED))) {
            onLayout(sizeChanged, left, top, right, bottom);
            clearFlag(LAYOUT_REQUIRED);
        }
    }

    public final void setLayoutParams(LayoutParams value) {
        if (value == null) {
           throw new NullPointerException("params == null");
        }
        // Passing the object already installed does not request layout, even if its fields were
        // changed in place.
        if (layoutParams != value) {
            layoutParams = value;
            requestLayout();
        }
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setFillWidth(boolean value) {
        LayoutParams params = ensureLayoutParams();
        if (value != isFillWidth()) {
            // -1 fills the parent and -2 wraps the content. A relayout is requested only when the
            // state actually flips.
            params.width = value ? -1 : -2;
            requestLayout();
        }
    }

    public void setFillHeight(boolean value) {
        LayoutParams params = ensureLayoutParams();
        if (value != isFillHeight()) {
            params.height = value ? -1 : -2;
            requestLayout();
        }
    }

    protected final void setDependencies(boolean width, boolean height) {
        // At most one dimension may depend on the other, and layout is requested only when a flag
        // actually changes.
        if (width && height) {
            throw new RuntimeException("Eigher width or height may to have the dependensy on other dimension, not bot at same time");
        }
        boolean change = false;
        if (width != hasFlag(Widget.DEPENDENT_WIDTH)) {
            setFlag(Widget.DEPENDENT_WIDTH, width);
            change = true;
        }
        if (height != hasFlag(Widget.DEPENDENT_HEIGHT)) {
            setFlag(Widget.DEPENDENT_HEIGHT, height);
            change = true;
        }
        if (change) {
            requestLayout();
        }
    }

    public final void setLayoutWidth(int width) {
        LayoutParams params = ensureLayoutParams();
        if (params.width != width) {
            params.width = width;
            requestLayout();
        }
    }

    public final void setLayoutSize(int width, int height) {
        setLayoutWidth(width);
        setLayoutHeight(height);
    }

    public final void setLayoutHeight(int height) {
        LayoutParams params = ensureLayoutParams();
        if (params.height != height) {
            params.height = height;
            // onHeightChanged runs before layout is requested. Width changes have no such hook.
            onHeightChanged(height);
            requestLayout();
        }
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public final int getHorizontalPadding() {
        return paddingLeft + paddingRight;
    }

    public final int getVerticalPadding() {
        return paddingTop + paddingBottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        boolean dimensionsChanged = false;
        if (paddingLeft != left) {
            paddingLeft = left;
            dimensionsChanged = true;
        }
        if (paddingTop != top) {
            paddingTop = top;
            dimensionsChanged = true;
        }
        if (paddingRight != right) {
            paddingRight = right;
            dimensionsChanged = true;
        }
        if (paddingBottom != bottom) {
            paddingBottom = bottom;
            dimensionsChanged = true;
        }
        // Layout is requested only if at least one side changed.
        if (dimensionsChanged) {
            requestLayout();
        }
    }

    protected void onHeightChanged(int newHeight) {}

    public void setUniformPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public final void setFillParent(boolean value) {
        setFillWidth(value);
        setFillHeight(value);
    }

    public final boolean isFillWidth() {
        // Reads layoutParams directly, so the params must have been set or created first.
        return layoutParams.width == -1;
    }

    public final void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    public void setTransparent(boolean value) {
        setFlag(TRANSPARENT, value);
    }

    public final boolean isFillHeight() {
        return layoutParams.height == -1;
    }

    public boolean handleEvent(Event event) {
        return false;
    }

    public void addHierarchyListener(HierarchyListener listener) {
        // The list is created on the first call even when the listener is null. Null and duplicate
        // listeners are ignored.
        if (hierarchyListeners == null) {
            hierarchyListeners = new ObjectList();
        }
        if (listener != null && !hierarchyListeners.contains(listener)) {
            hierarchyListeners.add(listener);
        }
    }

    public void onInvalidated() {}

    public final void setBorder(Border border) {
        if (this.border != border) {
            this.border = border;
            invalidate();
        }
    }

    public void removeHierarchyListener(HierarchyListener listener) {
        if (hierarchyListeners != null) {
            hierarchyListeners.remove(listener);
        }
    }

    public void removeTouchListener(TouchListener listener) {
        if (touchListeners != null) {
            touchListeners.remove(listener);
        }
    }

    public void addTouchListener(TouchListener listener) {
        // Same rules as the hierarchy listeners: a lazily created list, with null and duplicates
        // ignored.
        if (touchListeners == null) {
            touchListeners = new ObjectList();
        }
        if (listener != null && !touchListeners.contains(listener)) {
            touchListeners.add(listener);
        }
    }

    public void addKeyListener(KeyListener listener) {
        if (keyListeners == null) {
            keyListeners = new ObjectList();
        }
        if (listener != null && !keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public void removeKeyListener(KeyListener listener) {
        if (keyListeners != null) {
            keyListeners.remove(listener);
        }
    }

    public void setActionListener(ActionListener2 listener) {
        this.listener = listener;
    }

    protected final void notifyHierarchyChanged(int oldValue, Widget child) {
        // Reaches the observer only when one is set and the child is non-null. The first argument
        // is passed through as the action code.
        if (treeObserver != null) {
            if (child != null) {
                treeObserver.onAction(oldValue, this, child);
                return;
            }
            return;
        }
    }

    public final void notifyStateChanged(int state) {
        // Reports the state with this widget as both source and target.
        if (treeObserver != null) {
            treeObserver.onAction(state, this, this);
        }
    }

    public void onDestroy() {}

    public void onUpdate() {}

    public void onEvent(Event e) {}

    public void setSelected(boolean value) {
        setFlag(SELECTED, value);
    }

    public final void setVisible(boolean value) {
        if (hasFlag(VISIBLE) != value) {
            // Hiding a visible, ACTIVE widget that has a parent calls the parent's onChildChanged
            // before the flag changes, while VISIBLE is still set.
            if (!value && hasFlag(VISIBLE) && hasFlag(ACTIVE) && parent != null) {
                parent.onChildChanged(this);
            }
            setFlag(VISIBLE, value);
            // Listeners hear about every change of visibility, whichever way it goes.
            if (hierarchyListeners != null) {
                for (int i = 0; i < hierarchyListeners.size(); i++) {
                    ((HierarchyListener) hierarchyListeners.get(i)).onVisibilityChanged(this);
                }
            }
        }
    }

    /**
     * The finger-sized rectangle is centred on the event point, and the method returns true only
     * when more than half of its area overlaps the bounds. Edges are inclusive, so a 0..9
     * overlap counts as 10 pixels.
     */
    public boolean isMostlyOnScreen(Event event) {
        // Only SCREEN_DEPENDENT widgets can pass, and the shared screenBounds is re-centred on
        // every call.
        if (hasFlag(SCREEN_DEPENDENT)) {
            screenBounds.centerAt(event.x, event.y);
            Rect bounds = this.bounds;
            Rect screenBounds = Widget.screenBounds;
            int left = Math.max(bounds.left(), screenBounds.left());
            int top = Math.max(bounds.top(), screenBounds.top());
            int right = Math.min(bounds.right(), screenBounds.right());
            int bottom = Math.min(bounds.bottom(), screenBounds.bottom());
            int area = 0;
            if (left <= right && top <= bottom) {
                area = (bottom - top + 1) * (right - left + 1);
            }
            // The overlap must exceed half of DialogStyle.WIDTH times HEIGHT, with integer
            // division rounding the half down.
            if (area > DialogStyle.WIDTH * DialogStyle.HEIGHT / 2) {
                return true;
            }
        }
        return false;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public boolean isTransparent() {
        return hasFlag(TRANSPARENT);
    }

    public boolean dispatchKeyUp(int keyCode) {
        // Fired on this widget through Dispatcher. When that returns false it passes to the
        // parent, so the key bubbles up until some widget returns true or the root is reached.
        return Dispatcher.fireKeyUp(this, this, keyCode) || this.parent != null && this.parent.dispatchKeyUp(keyCode);
    }

    public boolean dispatchEvent(Event event) {
        return false;
    }

    public boolean dispatchKeyDown(int keyCode) {
        // Bubbles like dispatchKeyUp.
        return Dispatcher.fireKeyDown(this, this, keyCode) || this.parent != null && this.parent.dispatchKeyDown(keyCode);
    }

    public boolean dispatchKeyRepeat(int keyCode) {
        // Bubbles like dispatchKeyUp.
        return Dispatcher.fireKeyRepeat(this, this, keyCode) || this.parent != null && this.parent.dispatchKeyRepeat(keyCode);
    }

    public final boolean intersectsSize(int x, int y) {
        // Tests the finger-sized rectangle centred on the point, not the point alone, so a touch
        // just outside the bounds can still hit.
        screenBounds.centerAt(x, y);
        return bounds.intersects(screenBounds);
    }

    public final boolean isDrawable(Graphics g) {
        // An unattached widget always counts as drawable. An attached one must be ENABLED, inside
        // the clip and have a non-zero width and height.
        return !hasFlag(ATTACHED) || hasFlag(ENABLED) && ClipUtil.isVisible(g, bounds) && bounds.width != 0 && bounds.height != 0;
    }

    protected void onAttached() {}

    public void removeSelf() {
        // Only attached widgets do anything. When focus would stay on this widget, or may leave it
        // for the next one, the parent is told, or the root releases focus.
        if (this.hasFlag(ATTACHED)) {
            Widget next = Dispatcher.findNextFocus(this);
            if (next == this || Dispatcher.canLoseFocus(this, next)) {
                if (parent != null) {
                    parent.onChildChanged(this);
                } else {
                    Dispatcher.releaseFocus(this);
                }
            }
            // The focus calls above may already have cleared ATTACHED. invalidate runs before the
            // flag is cleared because it does nothing for unattached widgets.
            if (this.hasFlag(ATTACHED)) {
                invalidate();
                clearFlag(ATTACHED);
            }
        }
    }

    protected void onDetached() {}

    public final void setSize(int width, int height) {
        if (bounds.width != width || bounds.height != height) {
            // Only attached widgets repaint, both the old area and the new size.
            if (hasFlag(ATTACHED)) {
                invalidate();
                bounds.setSize(width, height);
                invalidate();
            } else {
                bounds.setSize(width, height);
            }
        }
    }

    public final void setAttached(boolean value) {
        int i = 0;
        // Works on the ACTIVE flag, and only a real change runs the hooks. Attaching registers
        // with the manager, calls onAttached, then each hierarchy listener; detaching calls
        // onDetached, then the listeners.
        boolean changed = hasFlag(ACTIVE) != value;
        setFlag(ACTIVE, value);
        if (!changed) {
            return;
        }
        if (value) {
            attachToManager();
            onAttached();
            if (hierarchyListeners != null) {
                while (i < hierarchyListeners.size()) {
                    ((HierarchyListener) hierarchyListeners.get(i)).onAttached(this);
                    i++;
                }
                return;
            }
            return;
        }
        onDetached();
        if (hierarchyListeners != null) {
            while (i < hierarchyListeners.size()) {
                ((HierarchyListener) hierarchyListeners.get(i)).onDetached(this);
                i++;
            }
            return;
        }
    }

    public final void setEnabled(boolean enabled) {
        // On a change it repaints and then calls onInvalidated. When this widget is the root being
        // disabled, invalidate finds the root not ENABLED and does nothing.
        if (hasFlag(ENABLED) != enabled) {
            setFlag(Widget.ENABLED, enabled);
            invalidate();
            onInvalidated();
        }
    }

    protected final boolean hasRenderer() {
        return this.renderer != null;
    }

    public final void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        // STATE_CHANGED is what measure checks to confirm that onMeasure reported a size.
        addFlag(Widget.STATE_CHANGED);
    }

    protected final int toLocalX(int parentX) {
        return parentX - this.bounds.left();
    }

    protected final int toLocalY(int parentY) {
        return parentY - this.bounds.top();
    }

    protected void onChildChanged(Widget child) {
        // When Dispatcher cannot move focus on from this widget, the change passes up to the
        // parent, or the root releases focus.
        if (!Dispatcher.tryFocusNext(this)) {
            if (this.parent != null) {
                this.parent.onChildChanged(this);
                return;
            } else {
                Dispatcher.releaseFocus(this);
                return;
            }
        }
    }

    protected final void translateEvent(Event event) {
        // Must be paired with untranslateEvent, as Container does in a finally block, or the event
        // stays shifted.
        event.translate(this.bounds.left(), this.bounds.top());
    }

    protected final void untranslateEvent(Event event) {
        event.translate(-this.bounds.left(), -this.bounds.top());
    }

    /**
     * Like horizontalOffset but inside the padding. RIGHT ends paddingRight before the edge,
     * centring halves the room left after both paddings and adds paddingLeft, and anything else
     * starts at paddingLeft.
     */
    protected final int computeLeft(int gravity, int containerWidth, int contentWidth) {
        switch (gravity & HORIZONTAL_GRAVITY_MASK) {
            case RIGHT:
                return (containerWidth - this.paddingRight) - contentWidth;
            case CENTER_HORIZONTAL:
                return ((((containerWidth - getHorizontalPadding()) - contentWidth) >> 1) + this.paddingLeft);
            default:
                return this.paddingLeft;
        }
    }

    /**
     * Vertical counterpart of computeLeft, using paddingTop and paddingBottom.
     */
    protected final int computeTop(int gravity, int containerHeight, int contentHeight) {
        switch (gravity & VERTICAL_GRAVITY_MASK) {
            case BOTTOM:
                return (containerHeight - this.paddingBottom) - contentHeight;
            case CENTER_VERTICAL:
                return ((((containerHeight - getVerticalPadding()) - contentHeight) >> 1) + this.paddingTop);
            default:
                return this.paddingTop;
        }
    }

    protected int getChildAlignment(Widget child) {
        // Vertical offset of a child within this widget's measured height. Bit 16 forces 0,
        // otherwise 32 aligns to the bottom and 2 centres, so heights 100 and 40 give 60 or 30.
        int partOpen = 0;
        if ((child.gravity & 16) != 16) {
            if ((child.gravity & 32) == 32) {
                partOpen = this.measuredHeight - child.measuredHeight;
            } else if ((child.gravity & 2) == 2) {
                partOpen = (this.measuredHeight - child.measuredHeight) / 2;
            }
        }
        return partOpen;
    }

    public static int resolveSize(int size, int measureSpec) {
        // AT_MOST caps the size, EXACTLY replaces it and UNSPECIFIED keeps it. A size of 150
        // becomes 120 under AT_MOST 120, while 80 stays 80.
        switch (measureSpec & MeasureSpec.MODE_MASK) {
            case -2147483648:
                return Math.min(size, measureSpec & MeasureSpec.SIZE_MASK);
            case 1073741824:
                return measureSpec & MeasureSpec.SIZE_MASK;
            default:
                return size;
        }
    }

    public final boolean containsPoint(Event event) {
        // Finger-area test at the event's coordinates, not an exact point check.
        return intersectsSize(event.x, event.y);
    }
}
