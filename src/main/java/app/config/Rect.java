/*
 * A mutable rectangle seen through inclusive edges: width 10 from x 0 covers pixels 0..9, so
 * right() is 9, while intersects and intersect work on the exclusive edge x + width.
 */
package app.config;

/**
 * A rectangle: left and top, width and height. right() and bottom() are the last pixel inside.
 */
public final class Rect {
    private int x;
    private int y;
    public int width;
    public int height;

    public Rect() {
    }

    public Rect(int x, int y, int width, int height) {
        set(x, y, width, height);
    }

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Keeps the size and moves the rectangle so that its centre is the point. */
    public void centerAt(int centerX, int centerY) {
        // Integer halving rounds toward zero: width 5 centred at 10 gives x 8 and pixels 8..12;
        // width 4 gives 8..11.
        x = centerX - width / 2;
        y = centerY - height / 2;
    }

    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public int left() {
        return x;
    }

    public int top() {
        return y;
    }

    public int right() {
        return x + width - 1;
    }

    public int bottom() {
        return y + height - 1;
    }

    public int area() {
        return width * height;
    }

    public boolean intersects(Rect other) {
        // The comparisons are strict, so rectangles that only touch, such as x 0 width 10 beside x
        // 10, do not intersect.
        return x < other.x + other.width && other.x < x + width
                && y < other.y + other.height && other.y < y + height;
    }

    /** Writes the common part of a and b into out (which may be a or b); false when none. */
    public static boolean intersect(Rect a, Rect b, Rect out) {
        int left = Math.max(a.x, b.x);
        int top = Math.max(a.y, b.y);
        // Exclusive edges: a (0,0,10,10) and b (5,5,10,10) give left 5 and right 10, so out
        // becomes (5,5,5,5).
        int right = Math.min(a.x + a.width, b.x + b.width);
        int bottom = Math.min(a.y + a.height, b.y + b.height);
        if (left >= right || top >= bottom) {
            return false;
        }
        // All four values are read from a and b before this write, which is what lets out be a or
        // b.
        out.set(left, top, right - left, bottom - top);
        return true;
    }
}
