package app.config;

/**
 * Class MoveNode - entry of the MoveStack
 */

public final class MoveNode {

    /**
     * The first node starts with no marked squares.
     */
    MoveNode(Move move) {
        this(move, 0L);
    }

    /**
     * Constructs a move node
     *
     * @param move
     *     The move to be kept track of
     * @param position
     *     The bitboard of squares already marked
     */
    public MoveNode(Move move, long position) {
        this.move = move;
        this.squares = position;
        markSquare(move.from);
        markSquare(move.to);
        // A castle by the rook alone (no rookSquare) leaves the king on its castling square, the
        // g- or c-file square beside the rook's target; marking it ends that side's castling.
        if (move instanceof CastleMove && ((CastleMove) move).rookSquare == null) {
            markSquare(new Square(move.to.index + (((CastleMove) move).queenSide ? -1 : 1)));
        }
    }

    MoveNode(Move move, MoveNode next) {
        // The marks are copied as a value, so later nodes never change earlier ones.
        this(move, next.squares);
    }

    /**
     * Mark the square at one of the 64 bitboard locations
     *
     * @param square
     *     The square to be marked
     */
    private final void markSquare(Square square) {
        int i = square.index;
        squares |= 1L << i;        // Set bit at the target within the bitstring
    }

    /**
     * The move
     */
    public Move move;

    /**
     * Bitboard of all squares moved from or to so far
     */
    public long squares;

}
