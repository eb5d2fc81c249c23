/*
 * A mutable pair of board coordinates, made through of.
 */
package app.config;

/**
 * A cell in board coordinates: x is the file from the left, y the row from the top (row 0 is
 * rank 8). -1, -1 marks that no cell is selected.
 */
public final class Cell {
    public int x;
    public int y;

    private Cell(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Cell of(int x, int y) {
        // Each call gives a new object, so cells must be compared by x and y, not with ==.
        return new Cell(x, y);
    }
}
