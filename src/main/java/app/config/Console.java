/*
 * Three thin wrappers over the standard streams; print and log write the same way and differ only
 * in what callers use them for.
 */
package app.config;

/**
 * The log that App.getContext() hands to the game logic: log and print write to System.out,
 * error to System.err.
 */
public class Console {
    public void log(String message) {
        System.out.println(message);
    }

    public void error(String message) {
        System.err.println(message);
    }

    /**
     * Output meant for the player, such as the engine's best move.
     */
    public void print(String message) {
        System.out.println(message);
    }
}
