/*
 * Holds the client's fixed settings as public static constants (colours, sizes, counts, flags,
 * keys and strings) plus a few static methods that work out values at run time. getPanelHeight
 * chooses between two heights using Device.isLargeScreen. getCachedWidth and getCachedHeight read
 * ScreenMetrics of AppContext.current while their private fields stay at -1, and the height falls
 * back further to the width. getMarketUrl builds its text from APP_PACKAGE_ID, and the two avatar
 * methods combine a constant flag with a stored preference. GameConfig extends this class, so
 * these constants can be reached through either class name.
 */
package app.config;

public class AppConfig {
    public static final int zeroValue = 0;
    public static final int BG_COLOR2 = 15169559;

    public static final boolean soundEnabled = true;
    public static final boolean vibrateEnabled = true;

    public static final boolean ENABLE_HINTS = true;
    public static final boolean ENABLE_BOARD_LABELS = true;

    public static final int BOARD_MARGIN = 250;
    public static final int BASE_HEIGHT = 79;

    /** @return panel height based on current screen */
    public static int getPanelHeight() {
        // On a large screen this returns BASE_HEIGHT unchanged. Otherwise it scales by two thirds
        // in integer arithmetic, multiplying first so the fraction is not lost early: 79 * 2 =
        // 158, then 158 / 3 = 52, and the remainder is dropped.
        return Device.isLargeScreen() ? BASE_HEIGHT : (BASE_HEIGHT * 2 / 3);
    }

    /** @return panel base height */
    public static int getBaseHeight() {
        // Unlike getPanelHeight, this ignores the screen and always returns 79.
        return BASE_HEIGHT;
    }

    public static final int whiteColor = 16777215;
    public static final int backgroundColor = 16777215;
    /**
     * Takes its value from Palette.BASE_COLOR, as DEFAULT_MARGIN does, so both change together
     * with that constant.
     */
    public static final int DEFAULT_FONT = Palette.BASE_COLOR;

    // -1 means "not set": the value is derived from the screen instead
    private static int cachedWidth = -1;
    /**
     * Uses the same -1 convention as cachedWidth; while it stays negative, getCachedHeight reuses
     * the width.
     */
    private static int cachedHeight = -1;

    public static int getCachedWidth() {
        // Any non-negative cached value wins, so 0 counts as set. Otherwise the screen width is
        // shifted right by two, which is a quarter with the remainder dropped: a width of 481
        // gives 481 >> 2 = 120. The screen is read again on every call for as long as the field
        // stays negative.
        return cachedWidth >= 0 ? cachedWidth : (ScreenMetrics.of(
                AppContext.current).getWidth() >> 2);
    }

    public static int getCachedHeight() {
        // With no height set, the result is the same as getCachedWidth, so the size is square by
        // default.
        return cachedHeight >= 0 ? cachedHeight : getCachedWidth();
    }

    public static final int SHADOW_COLOR = 4491451;
    public static final int DEFAULT_MARGIN = Palette.BASE_COLOR;
    public static final int BORDER_COLOR = 5868347;
    public static final int OFFSET = 50;
    public static final String platformName = "Android";
    /** Display dimensions format: Width x Height */
    public static final String screenSize = (480 + "x" + 800);
    public static final String PLAYER_LABEL = "Player";

    public static final boolean ANIMATE = true;

    /** NULL value represented as -1 */
    public static final int NO_VALUE = -1;

    public static final int MAX_PLAYERS2 = 6;

    public static final boolean DEBUG_MODE = false;

    public static final int RETRY_COUNT = 5;

    public static final int highlightColor = 14899995;

    public static final int LINE_WIDTH2 = 2;

    public static final int hashSeed = -534633950;

    /**
     * An alias that follows highlightColor, so changing that one value updates both.
     */
    public static final int ACCENT_COLOR = highlightColor;
    public static final int CURSOR_COLOR = 16777215;

    public static final int warningColor = 16776960;

    public static final int LINE_WIDTH = 2;

    public static final int minLevel = 1;

    public static final int ORIGIN = 0;
    public static final int HIGHLIGHT = 16777215;

    public static final int zeroOffset = 0;
    public static final int BG_COLOR = 16777215;
    public static final int orangeColor = 16744448;

    /**
     * Differs from minLevel (1) only in case but holds 2, so callers must pick the name whose
     * value they mean.
     */
    public static final int MIN_LEVEL = 2;

    public static final int SMALL_PADDING = 10;

    public static final int BUTTON_COUNT = 10;

    public static final int ICON_SIZE = 20;

    public static final int BUTTON_GAP = 10;

    public static final int COLUMN_COUNT = 2;

    /**
     * FIVE is derived from FOUR, so it evaluates to 4 + 1 = 5 and follows any change to FOUR.
     */
    public final static int FOUR = 4, FIVE = FOUR + 1;
    public static final String APP_NAME = "jagchess";

    public static final int BLUE = 2252158;

    public static final int shadowColor = 4752036;

    public static final int FIRST_INDEX = 0;

    public static final int BUTTON_COLOR = 14540253;

    public static final int DELAY = 5;
    public static final int INTERVAL = 5;

    public static final int MAX_BYTE = 0xff;

    public static final int MAX_ALPHA = 0xff;

    /**
     * 0x78 is 120, a little under half of the 0xff (255) held in MAX_ALPHA.
     */
    public static final int FADE_ALPHA = 0x78;

    public static final int FADE_STEP = 60;

    public static final int RETRIES = 3;

    public static final int PAGE_SIZE = 10;

    public static final int PROGRESS_MAX = 100;

    public static final int PROGRESS_FULL = 100;

    public static final int BRIGHTNESS = 100;

    public static final int BATCH_SIZE = 10;

    public static final int MIN_VOLUME = 0;
    public static final int HISTORY_SIZE = 10;

    public static final String SENDING_SUFFIX = "_sending";
    public static final String searchingSuffix = "_pbsearching";

    public static final int FONT_SIZE = 18;

    public static final String THREAD_TAG = "MThr";
    public static final boolean debugLogging = false;

    public static final String serverHost = "gameserver.example";
    /**
     * Kept as a String rather than an int, so it has to be parsed before numeric use, unlike the
     * int PORT_MAIN further down.
     */
    public static final String serverPort = "7670";

    public static final boolean USE_SSL = false;
    public static final String defaultAmount = "5000";
    /**
     * Both timeouts are in milliseconds by their names: 30000 is 30 seconds to connect and 5000 is
     * 5 seconds per read.
     */
    public static final int connectTimeoutMs = 30000;
    public static final int readTimeoutMs = 5000;

    public static final int ACCENT_COLOR2 = 16777215;
    public static final int selectionColor = 16776960;
    public static final int DEFAULT_X = 0;
    public static final int DEFAULT_Y = 0;

    public static final boolean IS_LOCAL = false;
    public static final boolean ALLOW_UNDO = true;
    public static final boolean SHOW_FOOTER = true;
    public static final boolean AUTO_START = false;
    public static final int HIGHLIGHT_TEXT = 16776960;
    public static final int ERROR_COLOR = 16776960;

    public static final String PAYMENT_PAYSTREAM = "paystream";
    public static final String PAYMENT_SMSCOIN = "smscoin";
    public static final String PAYMENT_QIWI = "qiwi";
    public static final String PAYMENT_QIWI2 = "qiwi2";
    public static final String PAYMENT_WEBMONEY = "webmoney";
    public static final String PAYMENT_CARDS = "cards";
    public static final String PAYMENT_TERMINALS = "terminals";
    public static final String PAYMENT_MOBPAY = "mobpay";
    public static final String PAYMENT_INETPAY = "inetpay";

    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_B = "";
    public static final boolean ALLOW_GUEST = false;
    public static final String EMPTY_S = "";
    /**
     * DEFAULT_MODE is 2, which matches neither MODE_OFF nor MODE_ON, and MODE_OFF and MODE_NONE
     * share 0, so a value of 0 cannot tell those two apart.
     */
    public static final int DEFAULT_MODE = 2;
    public static final int MODE_OFF = 0;
    public static final int MODE_NONE = 0;
    public static final int MODE_ON = 1;
    public static final String EMPTY_TEXT_4 = "";
    public static final boolean AUTO_START2 = false;
    public static final boolean AUTO_LOGIN = false;

    public static final String EMPTY_BA = "";
    public static final String EMPTY_BB = "";
    public static final String EMPTY_BC = "";
    public static final String marketName = "androidMarket";

    static {
        new StringBuffer("com.example.client.android.app.").append(APP_NAME);
    }

    /**
     * Written out in full rather than built from APP_NAME, so a change to APP_NAME does not reach
     * it; getMarketUrl uses this literal.
     */
    public static final String APP_PACKAGE_ID = "com.example.client.android.app.jagchess";
    public static final boolean DEBUG_ENABLED = true;
    public final static int PORT_MAIN = 4121;
    public static final int NO_COLOR = -1;
    public static final int darkBlueColor = -15837555;
    public static final int BUTTON_ORANGE = -52480;
    public static final int blueColor = -13408513;

    public final static int LEVEL_ONE = 1;
    /**
     * All four counts are 1, whatever their names suggest.
     */
    public final static int COUNT_ONE = 1, COUNT_TWO = 1, COUNT_THREE = 1, COUNT_FOUR = 1;
    public static final int DISABLED_COLOR = 13421772;
    public static final boolean IS_TOURNAMENT = false;
    public static final int BUTTON_WIDTH = 76;
    public static final int SCREEN_HEIGHT = 320;
    public static final int ICON_PADDING = 20;
    public static final int DEFAULT_SPEED = 1;
    public static final boolean AVATARS_ALLOWED = true;
    public static final boolean AVATAR_THUMBS_ALLOWED = true;
    public static final int MAX_PLAYERS = 2;
    public static final int FIVE_A = 5;
    public static final int BG_ACCENT = 13622261;
    public final static boolean CAPTURE_ENABLED = true;
    public final static boolean DEMO_MODE = false;
    /**
     * The query string asks for a 640 by 480 frame.
     */
    public final static String videoCaptureUrl = "capture://video?width=640&height=480";
    public final static boolean ENABLE_FEATURE_E = true;
    public static final int FPS = 25;

    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public static final int RESULT_OK = 0;
    public static final boolean smsEnabled = false;

    public final static boolean ENABLE_FEATURE_J = true;
    public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
    public static final int ERROR_CODE = 0;

    /** @return market link to this application */
    public static String getMarketUrl() {
        // Appends the package id to the fixed market details prefix, so the result changes only
        // when APP_PACKAGE_ID does.
        return new StringBuffer("market://details?id=").append(APP_PACKAGE_ID).toString();
    }

    public static boolean isDebugEnabled() {
        // Reports DEBUG_ENABLED, which is true. It does not depend on DEBUG_MODE or debugLogging,
        // and both of those are false.
        return DEBUG_ENABLED;
    }

    public static boolean isAndroidMarket() {
        // A case-sensitive prefix test on the constant marketName; with "androidMarket" it returns
        // true.
        return marketName.startsWith("android");
    }

    public static boolean areAvatarsEnabled() {
        // The && short-circuits, so the "avatarsenabled" preference is read only while
        // AVATARS_ALLOWED is true, with Boolean.TRUE passed to get as the fallback. The result is
        // cast to Boolean and unboxed, so a stored value of any other type throws
        // ClassCastException.
        return AVATARS_ALLOWED && (Boolean) Preferences.getInstance().get("avatarsenabled", Boolean.TRUE);
    }

    public static boolean areAvatarThumbnailsEnabled() {
        // Follows the same pattern as areAvatarsEnabled, gated by AVATAR_THUMBS_ALLOWED and
        // reading "avatarthmbenabled".
        return AVATAR_THUMBS_ALLOWED && (Boolean) Preferences.getInstance().get("avatarthmbenabled", Boolean.TRUE);
    }
}
