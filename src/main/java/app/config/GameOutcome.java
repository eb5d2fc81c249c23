/*
 * Three accessors, with the winner and loser returned as plain Objects.
 */
package app.config;

/**
 * How a game ended: the winner and the loser, or the two players of a draw.
 */
public interface GameOutcome {
    Object getWinner();

    Object getLoser();

    boolean isDraw();
}
