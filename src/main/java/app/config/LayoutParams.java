/*
 * Holds the width and height a widget asks its parent for, as pixels or one of two negative
 * markers.
 */
package app.config;

public class LayoutParams {

    public int width;
    public int height;

    /**
     * Maps -2 and -1 to their names, and any other value, including other negatives, to its
     * decimal text.
     */
    private static String sizeToString(int value) {
        if (value == -2) {
            return "wrap-content";
        } else if (value == -1) {
            return "fill-parent";
        } else {
            return String.valueOf(value);
        }
    }

    public LayoutParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return new StringBuffer("width=").append(sizeToString(width)).append(" height=").append(sizeToString(height)).toString();
    }
}
