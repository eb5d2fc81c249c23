/*
 * Both names at 0 mean the main font is also the default; the chat font is the second one.
 */
package app.config;

/** Indexes of the fonts that ScreenManager.themeFor gives. */
public final class IndexConstants {
    public static final int DEFAULT_INDEX = 0;
    public static final int FONT_MAIN = 0;
    public static final int FONT_CHAT = 1;
}
