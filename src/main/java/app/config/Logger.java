/*
 * Writes log lines with a level prefix: info to standard output, warn and error to standard error.
 */
package app.config;

/** The app's log (DeviceInfo.getLogger): one line a message, with its level. */
public final class Logger {
    public void info(String message) {
        System.out.println("INFO " + message);
    }

    public void warn(String message) {
        System.err.println("WARN " + message);
    }

    public void error(String message) {
        System.err.println("ERROR " + message);
    }
}
