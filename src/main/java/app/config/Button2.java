/*
 * Tracks a pressed flag from press to release. A pointer press on the button takes the focus and
 * presses it, a drag off it cancels, and a release on it clicks; the FIRE key presses on
 * touch-down and clicks on touch-up. Only the release of a pressed button calls
 * notifyStateChanged(1), so a cancelled press never clicks. The label view is measured and placed
 * inside the padding, and the pressed flag and the focus pick the colours.
 */
package app.config;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A push button showing its view. A touch presses it and a release on it clicks it; the select
 * key does the same while it has the focus. A click tells the treeObserver: onAction(1, this,
 * this).
 */
public class Button2 extends Widget implements TouchListener {
    /**
     * The minimum height, kept even when the label is shorter.
     */
    static final int HEIGHT = 40;

    public final Label view;
    private boolean pressed;

    public Button2(String text) {
        view = new ButtonView(text);
        setFlag(FOCUSABLE | SCREEN_DEPENDENT, true);
        setPadding(DialogStyle.MARGIN, 4, DialogStyle.MARGIN, 4);
        minHeight = HEIGHT;
        addTouchListener(this);
    }

    /** Measures and paints it again, after its view changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void press() {
        pressed = true;
        invalidate();
    }

    /** Lets go of a pressed button, which clicks it. */
    public void release() {
        // Only a pressed button clicks, so a stray release or a second call does nothing.
        if (pressed) {
            pressed = false;
            invalidate();
            notifyStateChanged(1);
        }
    }

    /**
     * Unpresses the button without clicking.
     */
    private void cancel() {
        pressed = false;
        invalidate();
    }

    @Override
    public boolean isMostlyOnScreen(Event event) {
        // The press counts only when the event lands on the button, which takes the focus before
        // it shows as pressed.
        if (super.isMostlyOnScreen(event)) {
            Dispatcher.tryFocusNext(this);
            press();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchEvent(Event event) {
        // A release with no press in progress is not claimed.
        if (!pressed) {
            return false;
        }
        // On the button the release clicks, off it the release cancels; it is claimed either way.
        if (super.isMostlyOnScreen(event)) {
            release();
        } else {
            cancel();
        }
        return true;
    }

    @Override
    public boolean handleEvent(Event event) {
        // Moving off cancels; moving back on does not press again, so the later release is not
        // claimed.
        if (pressed && !super.isMostlyOnScreen(event)) {
            cancel();
        }
        return pressed;
    }

    @Override
    public void onEvent(Event event) {
        // Drops the press without clicking.
        cancel();
    }

    @Override
    public boolean onTouchDown(Widget widget, int code) {
        if (code == Canvas.FIRE) {
            press();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchMove(Widget widget, int code) {
        // FIRE repeats are claimed but change nothing.
        return code == Canvas.FIRE;
    }

    @Override
    public boolean onTouchUp(Widget widget, int code) {
        if (code == Canvas.FIRE) {
            release();
            return true;
        }
        return false;
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // The label is measured in the space left after the padding. The button takes the label's
        // size plus padding, at least minWidth and minHeight, resolved against the parent's spec:
        // a 30-pixel label with 4 + 4 padding gives 38, which is raised to 40.
        view.measure(Container.childMeasureSpec(parentWidthSpec, getHorizontalPadding(), -2),
                Container.childMeasureSpec(parentHeightSpec, getVerticalPadding(), -2));
        setMeasuredDimension(
                resolveSize(Math.max(minWidth, view.measuredWidth + getHorizontalPadding()), parentWidthSpec),
                resolveSize(Math.max(minHeight, view.measuredHeight + getVerticalPadding()), parentHeightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        // The label fills the area inside the padding in the button's own coordinates, because
        // draw translates to the bounds before drawing it.
        view.setBounds(paddingLeft, paddingTop, width - getHorizontalPadding(), height - getVerticalPadding());
    }

    @Override
    public void draw(Graphics g) {
        if (!isDrawable(g)) {
            return;
        }
        // The pressed flag picks the fill colour, and the ACTIVE flag picks the focus frame.
        ClipUtil.fillBackground(g, bounds, pressed ? DialogStyle.PRESSED_COLOR : DialogStyle.BUTTON_COLOR,
                hasFlag(ACTIVE) ? DialogStyle.FOCUS_FRAME_COLOR : DialogStyle.FRAME_COLOR);
        // Translates so that the label draws relative to the button, then translates back for the
        // siblings.
        g.translate(bounds.left(), bounds.top());
        view.draw(g);
        g.translate(-bounds.left(), -bounds.top());
    }

    /**
     * Nothing is needed here: draw reads the frame colour from the ACTIVE flag every time.
     */
    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
