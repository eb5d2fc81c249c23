package app.config;

/**
 * Class PromotionMove
 */

public final class PromotionMove extends Move {

    /**
     * pieceType uses the promotion codes from MoveGenerator: 1 queen, 3 rook, 5 bishop, 6 knight.
     */
    public PromotionMove(Square from, Square to, byte pieceType, boolean capture) {
        super(from, to, capture);
        this.pieceType = pieceType;
    }

    /**
     * @return the kind of piece we promote to
     */
    public final byte getPieceType() {
        return pieceType;
    }

    /**
     * @return the string representation of the parent class followed by the symbol
     *         Board.pieceLetter(pieceType, this).
     */
    @Override
    public final String toString() {
        // The promoted piece's symbol is appended after the normal move text.
        return new StringBuffer().append(super.toString()).append(Board.pieceLetter(pieceType, this)).toString();
    }

    /**
     * The kind of piece we promote to
     */
    public byte pieceType;

}
