/*
 * Formats a duration in milliseconds as clock text, appending it to a buffer the caller supplies.
 */
package app.config;

/** A clock's value (ms) as text: "m:ss", or "h:mm:ss" from an hour on. */
public final class MoneyFormat {
    private MoneyFormat() {
    }

    /** Appends the value's text to the buffer; the buffer's text. */
    public static String format(long millis, StringBuffer buffer) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            buffer.append(seconds / 3600).append(':');
            twoDigits(buffer, seconds / 60 % 60);
        } else {
            buffer.append(seconds / 60);
        }
        buffer.append(':');
        twoDigits(buffer, seconds % 60);
        return buffer.toString();
    }

    private static void twoDigits(StringBuffer buffer, long value) {
        buffer.append(value < 10 ? "0" : "").append(value);
    }
}
