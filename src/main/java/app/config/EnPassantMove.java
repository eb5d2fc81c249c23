package app.config;

/**
 * Class EnPassantMove
 */

public final class EnPassantMove extends Move {

    /**
     * The captured pawn is not on the target square, so its square is stored separately; the move
     * is always a capture.
     */
    public EnPassantMove(Square from, Square to, Square capturedSquare) {
        super(from, to, true);
        this.capturedSquare = capturedSquare;
    }

    /**
     * Returns the en passant square
     *
     * @return The square of the pawn taken ep
     */
    public final Square getCapturedSquare() {
        return capturedSquare;
    }

    /**
     * The location of the piece captured en-passant
     */
    public Square capturedSquare;

}
