/*
 * Plain holder for a saved party, filled field by field by the loader. A boxed field left null
 * means the saved data did not carry it.
 */
package app.config;

/**
 * The saved state of a chess party, as MidletGameLogic.loadGameState reads it field by field:
 * 1 gameState, 2 userState, 3 players, 4 whitePieces, 5 blackSide, 6 engineWhite, 7 mode,
 * 8 timeLimit, 9 timeIncrement, 10 positions, 11 times (int64), 12 plies, 13 moveCounter,
 * 14 statusFlag, 15 history, 16 moveNumber, 17 tableStatus, 18 notes.
 */
public final class GameStateMessage {
    public Integer gameState, userState, mode, timeLimit, timeIncrement, moveCounter, moveNumber;
    public Boolean whitePieces, blackSide, engineWhite, statusFlag;
    public PlayerMessage[] players;
    public SavedPosition[] positions;
    /**
     * One entry a player, as int64 milliseconds rather than the Integer fields above.
     */
    public long[] times;
    public PlyMessage[] plies;
    public int[] history;
    public TableStatus tableStatus;
    public String notes;
}
