/*
 * Measures in two passes and then stacks the children top-down. The first pass measures every
 * child except the height-fillers; the second gives the fillers an equal share of what is left.
 * onLayout then places each child at the running y, according to its gravity.
 */
package app.config;

/**
 * Widgets one under the other, spacing apart. Widgets that fill the height (-1) share the room the
 * others leave when the column's own height is fixed.
 */
public class Column extends Container {
    private int spacing;

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        int count = getChildCount();
        // Fillers only share the room when the parent fixes the height; otherwise they are
        // measured like the rest.
        boolean exact = (parentHeightSpec & MeasureSpec.MODE_MASK) == MeasureSpec.EXACTLY;
        int used = getVerticalPadding() + spacing * Math.max(0, count - 1);
        int width = 0;
        int fills = 0;
        for (int i = 0; i < count; i++) {
            Widget child = getChild(i);
            if (exact && child.layoutParams.height == -1) {
                fills++;
                continue;
            }
            child.measure(childMeasureSpec(parentWidthSpec, getHorizontalPadding(), child.layoutParams.width),
                    MeasureSpec.UNSPECIFIED);
            used += child.measuredHeight;
            width = Math.max(width, child.measuredWidth);
        }
        // Example: an exact height of 200, padding 10, spacing 5 between three children, one of 40
        // and two fillers, gives used 60 and room 140, so 70 each. An odd room loses its remainder
        // pixel, and a negative room gives each filler 0.
        int room = (parentHeightSpec & MeasureSpec.SIZE_MASK) - used;
        for (int i = 0; i < count; i++) {
            Widget child = getChild(i);
            if (exact && child.layoutParams.height == -1) {
                child.measure(childMeasureSpec(parentWidthSpec, getHorizontalPadding(), child.layoutParams.width),
                        Math.max(0, room / fills) | MeasureSpec.EXACTLY);
                used += child.measuredHeight;
                width = Math.max(width, child.measuredWidth);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(minWidth, width + getHorizontalPadding()), parentWidthSpec),
                resolveSize(Math.max(minHeight, used), parentHeightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            Widget child = getChild(i);
            child.setBounds(computeLeft(child.gravity, right, child.measuredWidth), y,
                    child.measuredWidth, child.measuredHeight);
            // Spacing follows every child, so the gap after the last child falls outside the
            // measured height, which counts only count - 1 gaps.
            y += child.measuredHeight + spacing;
        }
    }
}
