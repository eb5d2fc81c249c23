/*
 * A single callback that gets the old and the new state code.
 */
package app.config;

/**
 * Told by GameState when its state code (GameState.setGameState) changes.
 */
public interface GameListener {
    void onStateChanged(int oldState, int newState);
}
