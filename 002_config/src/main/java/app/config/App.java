package app.config;

/**
 * Application-wide services.
 */
public final class App {
    private static final Console context = new Console();

    /**
     * @return the log console that the game logic writes to
     */
    public static Console getContext() {
        return context;
    }
}
