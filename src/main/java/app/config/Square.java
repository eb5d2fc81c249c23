/*
 * Names a chess square by its index and compares squares by that index, so they work as hash keys.
 */
package app.config;

/**
 * A square of the board by index 0..63: a1 = 0, h1 = 7, a8 = 56 (file = index & 7, rank =
 * index >> 3). Squares are equal when their indexes are.
 */
public final class Square {
    /**
     * Public and mutable; changing it on a square that is a hash key hides that key.
     */
    public int index;

    public Square(int index) {
        this.index = index;
    }

    /**
     * @return the rank, 0 for rank 1 up to 7 for rank 8
     */
    public final int row() {
        return index >> 3;
    }

    /**
     * @return the algebraic name, such as "e2"
     */
    public final String name() {
        // The file comes from the low three bits and the rank from row(): index 12 gives 'e' and
        // 2, so "e2".
        return "" + (char) ('a' + (index & 7)) + (row() + 1);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Square && ((Square) other).index == index;
    }

    @Override
    public final int hashCode() {
        return index;
    }
}
