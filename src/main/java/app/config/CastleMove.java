package app.config;

/**
 * Class CastleMove
 */

public final class CastleMove extends Move {

    /**
     * Castling is never marked as a capture. from and to are the king's squares, and rookSquare
     * may be null for castles with the king already in place.
     */
    public CastleMove(Square from, Square to, Square rookSquare, boolean queenSide) {
        super(from, to, false);
        this.rookSquare = rookSquare;
        this.queenSide = queenSide;
    }

    /**
     * Returns castle direction
     *
     * @return castle direction
     */
    public final boolean getQueenSide() {
        return queenSide;
    }

    /**
     * @return the notation used for castling
     */
    @Override
    public final String toString() {
        // Standard castling notation: O-O-O is queen side, O-O is king side.
        return queenSide ? "O-O-O" : "O-O";
    }

    /**
     * The square of the rook taking part in the castling
     */
    public Square rookSquare;

    /**
     * Whether this is a queenside castle
     */
    public boolean queenSide;
}
