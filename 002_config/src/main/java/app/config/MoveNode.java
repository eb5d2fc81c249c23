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
