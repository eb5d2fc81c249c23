/*
 * A vertical list row that acts as a touch button once it is made selectable. A press that starts
 * on it is remembered, and a release still inside its size reports its tag to the nearest
 * ActionControl up the parent chain. Losing focus, or any release, clears the press.
 */
package app.config;

/**
 * An item of a list: its widgets one under the other. A selectable one is chosen by a touch
 * pressed and released on it, which tells its window: onTagSelected with the item's tag, its
 * choice.
 */
public final class ItemPanel extends Column implements KeyListener {
    private boolean selectable;
    private boolean pressed;

    public ItemPanel(int spacing) {
        setSpacing(spacing);
        // The panel listens to its own pointer events; that is how the callbacks below are called.
        addKeyListener(this);
    }

    public void setAlignment(int alignment) {
        setGravity(alignment);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Focusability follows selectability, so a plain row never takes focus.
        setFlag(FOCUSABLE | SCREEN_DEPENDENT, selectable);
    }

    public void add(Widget widget) {
        addChild(widget);
    }

    @Override
    public void onChildTouched(Widget sender, Event event, boolean hit) {
        // Records a press only when selectable and the touch hit the panel; a miss or a
        // non-selectable panel clears it.
        pressed = selectable && hit;
    }

    @Override
    public void onChildReleased(Widget sender, Event event) {
        // Both conditions are needed: a release that began elsewhere, or that slides off the
        // panel, selects nothing.
        if (pressed && intersectsSize(event.x, event.y)) {
            Widget window = parent;
            // Walks up past plain containers to the first ActionControl ancestor; with none, the
            // tag goes nowhere.
            while (window != null && !(window instanceof ActionControl)) {
                window = window.parent;
            }
            if (window != null) {
                ((ActionControl) window).onTagSelected(getTag());
            }
        }
        // Cleared after every release, so a later release without a new press cannot fire.
        pressed = false;
    }

    @Override
    public void onChildPressed(Widget sender, Event event) {
    }

    @Override
    public void onChildUnfocused(Widget sender) {
        // Focus leaving mid-press cancels it, so the release that follows does nothing.
        pressed = false;
    }
}
