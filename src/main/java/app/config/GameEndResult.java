package app.config;

/**
 * This class handles the result of winner and loser.
 */
public final class GameEndResult implements GameOutcome {
    /**
     * On a win, first is the winner and second the loser, matching the order evaluateState passes.
     */
    private Player firstPlayer;
    private Player secondPlayer;
    private boolean draw;

    /**
     * Class constructor
     *
     * @param first  The first player.
     * @param second The second player.
     * @param isDraw <code>true</code> if the result of the game is a draw;
     *               <code>false</code> if player1 is the winner.
     */
    public GameEndResult(Player first, Player second, boolean isDraw) {
        firstPlayer = first;
        secondPlayer = second;
        draw = isDraw;
    }

    @Override
    public final Object getWinner() {
        return firstPlayer;
    }

    @Override
    public final Object getLoser() {
        return secondPlayer;
    }

    @Override
    public final boolean isDraw() {
        return draw;
    }
}
