/*
 * Wraps Long.numberOfTrailingZeros: for example, 0b1000 gives 3.
 */
package app.config;

/**
 * Bit helpers for the 64-bit boards.
 */
public final class BitUtil {
    /**
     * @return the index of the least significant set bit, 64 when no bit is set
     */
    public static int lowestSetBit(long bits) {
        return Long.numberOfTrailingZeros(bits);
    }
}
