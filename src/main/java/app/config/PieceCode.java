package app.config;

/**
 * Class PieceCode - kind and colour of a piece
 */

public final class PieceCode {

    /**
     * Constructor to set the pieceCode
     */
    public PieceCode(byte code) {
        // Code layout: kind = code >> 1, colour = lowest bit; for example 9 gives kind 4, colour
        // 1.
        kind = (byte) (code >> 1);  // Upper bits of the code
        colour = (byte) (code & 1);     // Lowest bit of the code
    }

    /*
        Set the pieceCode's contents
    */
    public final PieceCode set(byte kind, byte colour) {
        this.kind = kind;           // Denotes kind
        this.colour = colour;            // Denotes colour
        return this;
    }

    /**
     * The type of the piece
     */
    public byte kind;

    /**
     * The colour of the piece
     */
    public byte colour;
}
