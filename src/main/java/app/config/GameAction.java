package app.config;

/**
 * A value-object representing an action made in MobiChess.
 */
public final class GameAction {
    /**
     * Determines piece movement action.
     */
    public static final int MOVE_PIECE = 1;

    /**
     * Determines side switching action.
     */
    public static final int SWITCH_PLAYER = 3;

    /**
     * This field stores action type.
     */
    public int kind;

    /**
     * Used only for MOVE_PIECE.
     */
    public Move move;
}
