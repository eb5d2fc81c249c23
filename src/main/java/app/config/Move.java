package app.config;

/**
 * Class Move
 */

public class Move {

    /**
     * Creates a new instance of Move
     *
     * @param from
     *     the source of the move
     * @param to
     *     the destination of the move
     * @param capture
     *     true if this is a capture move
     */
    public Move(Square from, Square to, boolean capture) {
        // Squares are stored as given, not copied.
        this.from = from;
        this.to = to;
        this.capture = capture;
    }

    /**
     * Sets whether the move is a capture
     *
     * @param capture
     *     true if this is a capture move
     */
    public final void setCapture(boolean capture) {
        // The argument sets or clears the capture flag.
        this.capture = capture;
    }

    /**
     * @return whether the move is a capture
     */
    public final boolean getCapture() {
        return capture;
    }

    /**
     * Determines the nature of move as implemented by the classes
     *
     * @return A byte describing the nature of the move
     */
    public final byte getType() {
        // 0 for a plain move, 1 castle, 2 en passant, 3 promotion; the checks work by the runtime
        // subclass.
        byte type = 0;
        if (this instanceof CastleMove) {
            type = 1;
        } else if (this instanceof EnPassantMove) {
            type = 2;
        } else if (this instanceof PromotionMove) {
            type = 3;
        }
        return type;
    }

    /**
     * @return a String representation for the move.
     */
    @Override
    public String toString() {
        // Capture moves print as "from X to", others as "from - to".
        String delimiter = capture ? " X " : " - ";
        return new StringBuffer().append(from.name()).append(delimiter).append(to.name()).toString();
    }

    /**
     * The source of the move
     */
    public Square from;

    /**
     * The destination of the move
     */
    public Square to;

    /**
     * True for a capture move
     */
    protected boolean capture;
}
