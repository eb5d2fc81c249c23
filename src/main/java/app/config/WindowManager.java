/*
 * Scrolls its children vertically. It measures them at full height, lays them out shifted up by
 * scrollOffset, clips their drawing to its bounds and scrolls a given widget into view.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/**
 * A viewport: its children are laid out at their full height and scrolled by scrollOffset, and a
 * widget inside that gets the focus is scrolled into view. Invalidation inside it is clipped to it.
 */
public class WindowManager extends Container {

    @Override
    public WindowManager getManager() {
        return this;
    }

    /** Scrolls so that the widget, somewhere inside this viewport, is in view. */
    public void addWidget(Widget widget, boolean now) {
        // The widget's top within the unscrolled content.
        int top = widget.bounds.top() + widget.getRelativeY(this) + scrollOffset;
        int offset = scrollOffset;
        // A widget above the view gets its top aligned with the view's top; one below gets its
        // bottom aligned with the view's bottom. For a view 100 high at offset 0, a widget at 150
        // that is 30 high gives offset 80.
        if (top < offset) {
            offset = top;
        } else if (top + widget.bounds.height > offset + bounds.height) {
            offset = top + widget.bounds.height - bounds.height;
        }
        scrollTo(offset);
    }

    /** Scrolls to the offset, kept between the top and the end of the content. */
    private void scrollTo(int offset) {
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // The largest scroll is the tallest child plus padding minus the view height, never
            // below 0: a child of 300, padding 10 and a view of 100 give 210.
            max = Math.max(max, getChild(i).measuredHeight + getVerticalPadding() - bounds.height);
        }
        offset = Math.max(0, Math.min(offset, max));
        // Layout and redraw run only when the offset changes.
        if (offset != scrollOffset) {
            scrollOffset = offset;
            onLayout(true, bounds.left(), bounds.top(), bounds.width, bounds.height);
            invalidate();
        }
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        int height = parentHeightSpec & MeasureSpec.SIZE_MASK;
        int width = parentWidthSpec & MeasureSpec.SIZE_MASK;
        int childWidthSpec = (width - getHorizontalPadding()) | MeasureSpec.EXACTLY;
        int content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            Widget child = getChild(i);
            // Children get the inner width exactly and unlimited height, so their full height is
            // measured.
            child.measure(childWidthSpec, MeasureSpec.UNSPECIFIED);
            content = Math.max(content, child.measuredHeight);
        }
        // An exact height is kept; otherwise the tallest child plus padding is resolved against
        // the spec.
        if ((parentHeightSpec & MeasureSpec.MODE_MASK) != MeasureSpec.EXACTLY) {
            height = resolveSize(content + getVerticalPadding(), parentHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            Widget child = getChild(i);
            child.setBounds(paddingLeft, paddingTop - scrollOffset, child.measuredWidth, child.measuredHeight);
        }
    }

    @Override
    protected void drawChildren(Graphics g, int xBase, int yBase) {
        ClipUtil.saveClip(g);
        // Clipping hides the scrolled-out parts of the children; the earlier clip is restored
        // afterwards.
        g.clipRect(bounds.left(), bounds.top(), bounds.width, bounds.height);
        super.drawChildren(g, xBase, yBase);
        ClipUtil.restoreClip(g);
    }
}
