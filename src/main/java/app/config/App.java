/*
 * Holds the single log console. The debug flag is read from the preferences on every call, with
 * FALSE passed as the default.
 */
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

    /** Debug mode, the "debug" preference: labels lose their key prefixes. */
    public static boolean isDebug() {
        return ((Boolean) Preferences.getInstance().get("debug", Boolean.FALSE)).booleanValue();
    }
}
