/*
 * A widget that owns an ordered list of child widgets and drives them through layout, events,
 * focus and painting. Adding or replacing a child sets its parent and layout params and requests
 * layout, which spreads up the tree. During measurement each child gets a spec built from this
 * container's spec, its padding and the child's params, and the container takes the size of its
 * biggest child. onLayout then places each child by its own gravity inside the padding, so
 * children overlap rather than flow. Events are shifted into the container's coordinates and
 * offered to children in list order until one handles them, and painting draws the background
 * first and the children after it.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

public class Container extends Widget implements Group {

    /**
     * Ordered child list. Its order is both the paint order and the order in which events are
     * offered, so later children paint over earlier ones and earlier children get the first chance
     * at an event.
     */
    public ObjectList children = new ObjectList();
    protected boolean layoutPending = false;

    /**
     * Adopts a child that is already in the list. Params it already has are kept, or repaired when
     * isValidLayoutParams rejects them, and a child without params gets the default ones. Layout
     * is then requested for this container.
     */
    private void attachChild(Widget child) {
        // If this container is ATTACHED and the child had no parent, setParent marks the child and
        // its subtree ATTACHED.
        child.setParent(this);
        LayoutParams params = child.layoutParams;
        if (params == null) {
            params = generateDefaultLayoutParams();
            if (params == null) {
                throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
            }
        } else if (!isValidLayoutParams(params)) {
            params = fixLayoutParams(params);
        }
        child.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Hook for subclasses. The base accepts any non-null params, and a rejection sends them
     * through fixLayoutParams.
     */
    protected boolean isValidLayoutParams(LayoutParams params) {
        return params != null;
    }

    /**
     * The base returns the params unchanged. Whatever an override returns is installed, and
     * setLayoutParams throws if it is null.
     */
    protected LayoutParams fixLayoutParams(LayoutParams layoutParams) {
        return layoutParams;
    }

    /**
     * Both dimensions are -2, wrap the content. An override that returns null makes attachChild
     * throw.
     */
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(-2, -2);
    }

    /**
     * Builds a child's spec from the parent's mode, the parent's size minus padding and the
     * child's requested dimension, which is a pixel size or -1 or -2.
     */
    public static int childMeasureSpec(int parentSpec, int padding, int childDimension) {
        int spec;
        int specSize = parentSpec & MeasureSpec.SIZE_MASK;
        int specMode = parentSpec & MeasureSpec.MODE_MASK;
        // Padding larger than the parent size gives 0 rather than a negative size.
        int size = Math.max(0, specSize - padding);
        switch (specMode) {
            // AT_MOST parent: an explicit pixel size is used exactly, and both -1 and -2 become
            // AT_MOST with the remaining size, so neither can exceed the parent's bound.
            case -2147483648:
                if (childDimension >= 0) {
                    spec = MeasureSpec.EXACTLY;
                    size = childDimension;
                    break;
                } else if (childDimension == -1) {
                    spec = MeasureSpec.AT_MOST;
                    break;
                } else if (childDimension == -2) {
                    spec = MeasureSpec.AT_MOST;
                    break;
                } else {
                    spec = MeasureSpec.UNSPECIFIED;
                    size = 0;
                    break;
                }
            // UNSPECIFIED parent: only an explicit pixel size becomes EXACTLY, and every other
            // request measures with UNSPECIFIED and 0.
            case 0:
                if (childDimension >= 0) {
                    spec = MeasureSpec.EXACTLY;
                    size = childDimension;
                    break;
                } else if (childDimension == -1) {
                    spec = MeasureSpec.UNSPECIFIED;
                    size = 0;
                    break;
                } else if (childDimension == -2) {
                    spec = MeasureSpec.UNSPECIFIED;
                    size = 0;
                    break;
                } else {
                    spec = MeasureSpec.UNSPECIFIED;
                    size = 0;
                    break;
                }
            // EXACTLY parent: -1 takes the remaining size exactly, so EXACTLY 200 with padding 10
            // gives EXACTLY 190, while -2 may use up to those 190.
            case 1073741824:
                if (childDimension >= 0) {
                    spec = MeasureSpec.EXACTLY;
                    size = childDimension;
                    break;
                } else if (childDimension == -1) {
                    spec = MeasureSpec.EXACTLY;
                    break;
                } else if (childDimension == -2) {
                    spec = MeasureSpec.AT_MOST;
                    break;
                } else {
                    spec = MeasureSpec.UNSPECIFIED;
                    size = 0;
                    break;
                }
            default:
                spec = MeasureSpec.UNSPECIFIED;
                size = 0;
                break;
        }
        // The mode bits sit above SIZE_MASK, so adding the size packs both into one int. For
        // example AT_MOST plus 120 keeps 120 in the low bits.
        return size + spec;
    }

    // Both branches end up reading the child count.
    protected static synchronized int safeChildCount(Container container) {
        // The method is static synchronized, so every call, from any container, holds the single
        // Container class lock while it reads.
        int count;
        try {
            if (ClipUtil.isLayoutLocked()) {
                throw new Exception();
            }
            count = container.getChildCount();
        } catch (Exception e) {
            count = container.getChildCount();
        }
        return count;
    }

    @Override
    public boolean removeChild(Widget view) {
        // Returns false and changes nothing when the view is not a child.
        int index = indexOfChild(view);
        if (index != -1) {
            // The parent is cleared while the view is still listed. Widget.setParent therefore
            // still sees the old parent and runs removeSelf, which may call this container's
            // onChildChanged with the view's index, and it fires the change notice.
            view.setParent(null);
            children.remove(view);
            requestLayout();
        }
        if (index != -1) {
            return true;
        }
        return false;
    }

    public void removeAllChildren() {
        // Walks from the last index down, so removing a child never shifts the indexes still to be
        // visited.
        for (int i = safeChildCount(this) - 1; i >= 0; i--) {
            removeChild(getChild(i));
        }
    }

    public final int indexOfChild(Widget view) {
        return children.indexOf(view);
    }

    @Override
    public Widget getChild(int index) {
        return (Widget) children.get(index);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public void addChild(Widget child, int index) {
        // Null and already-present children throw before the list is touched, so a failed add
        // leaves the container unchanged.
        if (child == null) {
            throw new RuntimeException("Unexpected null object");
        }
        if (children.indexOf(child) != -1) {
            throw new RuntimeException("The child you want to add is already contains in the container");
        }
        children.add(child, index);
        // The child is listed before attachChild runs, so the layout request it makes already
        // covers the new child.
        attachChild(child);
    }

    @Override
    public void addChild(Widget child) {
        // Appends at the current count, after the last child.
        addChild(child, safeChildCount(this));
    }

    public final void setChildAt(Widget view, int index) {
        replaceChild(view, index);
    }

    /**
     * Putting the same widget back at its index does nothing. Otherwise the old child is detached
     * through setParent(null), and the new one takes its slot and gets layout params as in
     * addChild.
     */
    protected void replaceChild(Widget widget, int index) {
        Widget old = (Widget) children.get(index);
        if (old != widget) {
            old.setParent(null);
            children.set(widget, index);
            attachChild(widget);
        }
    }

    /**
     * Returns the first child whose tab index matches, or -1. Unset tab indexes are -1, so asking
     * for -1 finds the first child that never had setTabIndex called.
     */
    public final int findFocusedChild(int tabIndex) {
        int count = safeChildCount(this);
        for (int i = 0; i < count; i++) {
            if (getChild(i).getTabIndex() == tabIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Offers one event to the children in order and returns true as soon as one of them handles
     * it.
     */
    private boolean dispatchToChildren(Event event) {
        int i;
        int size = safeChildCount(this);
        // Shifts the event by this container's left and top for the children. The finally below
        // shifts it back even when a child throws.
        translateEvent(event);
        try {
            for (i = 0; i < size; i++) {
                boolean result;
                Widget child = getChild(i);
                // Disabled children are skipped and count as not handled.
                if (child.hasFlag(ENABLED)) {
                    switch (event.type) {
                        // Each event type calls a different child method and then reports the
                        // outcome to Dispatcher. Type 5 always counts as unhandled, so every
                        // enabled child receives it.
                        case 3:
                            result = child.isMostlyOnScreen(event);
                            Dispatcher.firePressed(child, child, event, result);
                            break;
                        case 4:
                            result = child.dispatchEvent(event);
                            Dispatcher.fireReleased(child, child, event, result);
                            break;
                        case 5:
                            child.onEvent(event);
                            Dispatcher.fireTouchEvent(child, child, event);
                            result = false;
                            break;
                        case 6:
                            result = child.handleEvent(event);
                            Dispatcher.fireDragged(child, child, event, result);
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                // The first child that handles the event ends the loop, so later children never
                // see it.
                if (result) {
                    return true;
                }
            }
        } finally {
            untranslateEvent(event);
        }
        return false;
    }

    @Override
    protected void onChildChanged(Widget child) {
        int updatedSize;
        // Looks first at the siblings after the changed child, then at those before it, and stops
        // at the first one Dispatcher allows to take focus. If the child is not found, index -1
        // makes the forward scan cover every child.
        int index = children.indexOf(child);
        int size = safeChildCount(this);
        for (updatedSize = index + 1; updatedSize < size; updatedSize++) {
            if (childAcceptsFocus(updatedSize)) {
                return;
            }
        }
        for (updatedSize = index - 1; updatedSize >= 0; updatedSize--) {
            if (childAcceptsFocus(updatedSize)) {
                return;
            }
        }
        // No sibling can take focus, so the base logic runs with this container as the changed
        // child. It tries the next focus or passes the change upward.
        super.onChildChanged(this);
    }

    private boolean childAcceptsFocus(int index) {
        return Dispatcher.canTakeFocus(getChild(index));
    }

    @Override
    public final boolean dispatchEvent(Event event) {
        return dispatchToChildren(event);
    }

    @Override
    public boolean handleEvent(Event event) {
        return dispatchToChildren(event);
    }

    @Override
    public final void onEvent(Event event) {
        dispatchToChildren(event);
    }

    @Override
    public final boolean isMostlyOnScreen(Event event) {
        // Children are tested first. The container's own finger-area test runs only when none of
        // them returns true.
        boolean result = dispatchToChildren(event);
        if (!result) {
            return super.isMostlyOnScreen(event);
        }
        return result;
    }

    /**
     * Returns this so calls can be chained.
     */
    public Container appendChild(Widget view) {
        addChild(view);
        return this;
    }

    public void addChildren(Widget[] views) {
        // Adds in array order, each after the previous one. A null entry throws from addChild
        // after the earlier entries have been added.
        for (Widget addChild : views) {
            addChild(addChild);
        }
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
        // Passes the window focus change on to every child, unchanged.
        int count = safeChildCount(this);
        for (int i = 0; i < count; i++) {
            getChild(i).onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * A NO_DRAW child is painted through Dispatcher.paint instead of its own draw. Otherwise a
     * renderer, when set, paints it in place of draw.
     */
    protected static void drawChild(Graphics g, Widget child) {
        if (child.hasFlag(NO_DRAW)) {
            Dispatcher.paint(child, g);
        } else if (child.hasRenderer()) {
            child.renderer.paintChild(child, g);
        } else {
            child.draw(g);
        }
    }

    protected void drawChildren(Graphics g, int xBase, int yBase) {
        // Child bounds are relative to this container, so the origin moves to its top-left for the
        // loop. It is moved back afterwards so later painting uses the original origin.
        g.translate(xBase, yBase);
        int count = safeChildCount(this);
        for (int i = 0; i < count; i++) {
            drawChild(g, getChild(i));
        }
        g.translate(-xBase, -yBase);
    }

    @Override
    public void draw(Graphics g) {
        // When isDrawable fails nothing is painted, children included.
        if (isDrawable(g)) {
            // Border first, then background, then children, so children paint over both.
            drawDecoration(g);
            if (background != null) {
                if (super.hasFlag(TILED)) {
                    ClipUtil.paintDrawableTiled(g, bounds, background);
                } else {
                    ClipUtil.paintDrawable(g, bounds, background);
                }
            } else if (!isTransparent()) {
                // This fill happens only when there is no background and the widget is not
                // transparent. The colour is the tag unless the widget is ACTIVE.
                ClipUtil.fillBackground(g, bounds, super.hasFlag(ACTIVE) ? DialogStyle.FOCUS_COLOR : getTag());
            }
            drawChildren(g, bounds.left(), bounds.top());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int i;
        Widget child;
        // The right and bottom values arrive as this container's width and height, because
        // setBounds passes those sizes through them. With width 100, padding 5 on each side and a
        // centred child 30 wide, the child's left is ((100 - 10 - 30) >> 1) + 5 = 35.
        int size = safeChildCount(this);
        for (i = 0; i < size; i++) {
            child = getChild(i);
            child.setBounds(
                    super.computeLeft(child.gravity, right, child.measuredWidth),
                    super.computeTop(child.gravity, bottom, child.measuredHeight),
                    child.measuredWidth,
                    child.measuredHeight
             );
        }
    }

    protected final void reorderChildren(int[] indexes) {
        int i;
        // Slot i of the new order takes the old child at indexes[i], so children A, B, C with {2,
        // 0, 1} become C, A, B. A length other than the child count throws, and with zero or one
        // child nothing changes.
        int count = getChildCount();
        if (indexes.length != count) {
            throw new RuntimeException("The size of new indexes array mismatch");
        } else if (count > 1) {
            ObjectList newChildren = new ObjectList(count);
            newChildren.ensureCapacity(count);
            for (i = 0; i < count; i++) {
                newChildren.set(children.get(indexes[i]), i);
            }
            // The list is replaced rather than edited, so a reference to the old list held
            // elsewhere keeps the old order.
            children = newChildren;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        int maxHeight = 0;
        int widthSize = parentWidthSpec & MeasureSpec.SIZE_MASK;
        int heightSize = parentHeightSpec & MeasureSpec.SIZE_MASK;
        int widthMode = parentWidthSpec & MeasureSpec.MODE_MASK;
        int heightMode = parentHeightSpec & MeasureSpec.MODE_MASK;
        int count = safeChildCount(this);
        int maxWidth = 0;
        for (int i = 0; i < count; i++) {
            int childWidth;
            int childHeight;
            Widget child = getChild(i);
            LayoutParams params = child.layoutParams;
            // Layout params are read without a null check. attachChild installs them for every
            // child added through addChild or replaceChild.
            child.measure(
                    childMeasureSpec(parentWidthSpec, getHorizontalPadding(), params.width),
                    childMeasureSpec(parentHeightSpec, getVerticalPadding(), params.height)
            );
            // Keeps the largest measured width and height seen so far, so the container wraps its
            // biggest child instead of summing the children.
            if (maxWidth < child.measuredWidth) {
                childWidth = child.measuredWidth;
            } else {
                childWidth = maxWidth;
            }
            if (maxHeight < child.measuredHeight) {
                childHeight = child.measuredHeight;
            } else {
                childHeight = maxHeight;
            }
            maxWidth = childWidth;
            maxHeight = childHeight;
        }

        int width;
        int height;
        // An EXACTLY spec fixes the size. Otherwise the biggest child, raised to minWidth, plus
        // padding is used, so children 40 and 70 wide with padding 10 give 80.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Math.max(minWidth, maxWidth) + getHorizontalPadding();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Math.max(minHeight, maxHeight) + getVerticalPadding();
        }

        // resolveSize caps the wrapped size under AT_MOST, so 80 under AT_MOST 60 becomes 60,
        // while EXACTLY returns the spec size.
        setMeasuredDimension(resolveSize(width, parentWidthSpec), resolveSize(height, parentHeightSpec));
    }
}
