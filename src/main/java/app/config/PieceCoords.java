/*
 * A board square plus the chosen piece type, which stays -1 until one is picked.
 */
package app.config;

public final class PieceCoords {
    int x;
    int y;
    byte pieceType;

    PieceCoords(int x, int y) {
        this.x = x;
        this.y = y;
        this.pieceType = -1;
    }
}
