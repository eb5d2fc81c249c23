/*
 * Holds the MIDlet and a Logger as statics and starts the app. start stores the MIDlet and sets
 * up, in order, the preferences, the purchases, the image cache and the Dispatcher.
 */
package app.config;

import com.valvoro.client.j2me.ShellMIDlet;

/** The running MIDlet and what it does with the device: start, exit, open a URL, log. */
public final class DeviceInfo {
    static ShellMIDlet midlet;
    private static final Logger logger = new Logger();

    private DeviceInfo() {
    }

    /**
     * Shows the app: the Canvas of the Dispatcher, with the lobby on it. Sets up the store, whose
     * purchases are checked after the login, and tidies the image cache.
     */
    public static void start(ShellMIDlet shell) {
        midlet = shell;
        Preferences.reload();
        PurchaseManager.init();
        ImageCache.startLoad();
        Dispatcher.init(shell);
        // The lobby is built in a task handed to the Dispatcher after init, so it runs only once
        // the Dispatcher exists.
        Dispatcher.invoke(new Runnable() {
            @Override
            public void run() {
                ScreenManager2.reset();
                ScreenRegistry.reset();
                GameFlow.returnToMenu();
            }
        });
    }

    /** Ends the MIDlet, and with it the app. */
    public static void exitApp() {
        // Started on a new thread, so the call returns at once; openUrl works the same way.
        new AppExitThread().start();
    }

    /** Hands the URL to the platform; with closeAfter the app ends then. */
    public static void openUrl(String url, boolean closeAfter) {
        new UrlOpenThread(url, closeAfter).start();
    }

    public static Logger getLogger() {
        return logger;
    }

    /** A screen whose shorter side has 480 pixels or more. */
    public static boolean isLargeScreen() {
        return Dispatcher.screenSize() >= 480;
    }
}
