/*
 * Centres one size inside another.
 */
package app.config;

/** Text placing. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The offset that centres content of the size in a box of the size. */
    public static int centerOffset(int box, int content) {
        // A box of 100 and content of 30 give 35; content larger than the box gives a negative
        // offset.
        return (box - content) / 2;
    }
}
