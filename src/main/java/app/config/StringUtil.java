/*
 * Tells whether a string is null or has no characters.
 */
package app.config;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
