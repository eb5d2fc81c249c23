/*
 * Holds the application's fixed settings as static constants (colors, sizes, flags, timeouts,
 * server details, payment method identifiers and store identity) plus a few static methods that
 * derive values at run time. Constants initialized from literals or other constants are
 * compile-time constants, which Java copies into every class that reads them, so changing one
 * means recompiling those readers. The methods combine these constants with screen metrics, device
 * size or stored user settings. The only mutable state is the two private cached dimensions, which
 * start at -1.
 */
package app.config;

/**
 * Application configuration settings.
 */
public class AppConfig {
    public static final int zeroValue = 0;

    public static final int BG_COLOR2 = 0xE77817;

    public static final boolean soundEnabled = true;

    public static final boolean vibrateEnabled = true;

    public static final boolean ENABLE_HINTS = true;

    public static final boolean ENABLE_BOARD_LABELS = true;

    public static final int BOARD_MARGIN = 250;

    public static final int BASE_HEIGHT = 32;

    public static final int whiteColor = 0xFFFFFF;

    public static final int backgroundColor = 0xFFFFFF;

    /**
     * This takes whatever value Resources.DEFAULT_COLOR holds, and DEFAULT_MARGIN below reads the
     * same field, so the two are always equal.
     */
    public static final int DEFAULT_FONT = Resources.DEFAULT_COLOR;

    /**
     * A negative value marks a dimension as not cached, and the getters then compute a fallback
     * instead of returning it.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    public static final int SHADOW_COLOR = 0x4488BB;

    public static final int DEFAULT_MARGIN = Resources.DEFAULT_COLOR;

    public static final int BORDER_COLOR = 0x598B3B;

    public static final int OFFSET = 50;

    public static final String platformName = "Android";

    public static final String screenSize = "240x320";

    public static final String PLAYER_LABEL = "Player";

    public static final boolean ANIMATE = true;

    public static final int NO_VALUE = -1;

    public static final int MAX_PLAYERS2 = 6;

    public static final boolean DEBUG_MODE = false;

    public static final int RETRY_COUNT = 5;

    public static final int highlightColor = 0xE35B1B;

    public static final int LINE_WIDTH2 = 2;

    /**
     * 0xE0222222 exceeds Integer.MAX_VALUE, so as an int this literal is negative; the same holds
     * for the 0xFF-prefixed colors further down.
     */
    public static final int hashSeed = 0xE0222222;

    public static final int ACCENT_COLOR = highlightColor;

    public static final int CURSOR_COLOR = 0xFFFFFF;

    public static final int warningColor = 0xFFFF00;

    public static int getPanelHeight() {
        // Integer arithmetic applies. A large screen gives 32; otherwise 32 * 2 = 64, then 64 / 3
        // = 21 with the remainder dropped. Multiplying before dividing matters, since 2 / 3 alone
        // would be 0.
        return DeviceInfo.isLargeScreen() ? BASE_HEIGHT : BASE_HEIGHT * 2 / 3;
    }

    public static int getBaseHeight() {
        return BASE_HEIGHT;
    }

    public static int getCachedWidth() {
        // This uses the cached width when it is zero or more. Otherwise it returns a quarter of
        // the main screen width through a right shift by two, for example 240 >> 2 = 60. The
        // fallback is recomputed on every call and is not stored.
        return cachedWidth >= 0 ? cachedWidth : ScreenMetrics.get(ResourceKeys.MAIN).getWidth() >> 2;
    }

    public static int getCachedHeight() {
        // An uncached height falls back to the width, giving a square, such as 60 by 60 on a
        // 240-wide screen. A cached height of 0 is returned as is, because only negative values
        // mean unset.
        return cachedHeight >= 0 ? cachedHeight : getCachedWidth();
    }

    public static final int LINE_WIDTH = 2;

    /**
     * minLevel (1) and MIN_LEVEL (2) are separate constants with different values, so pick by
     * exact name.
     */
    public static final int minLevel = 1;

    public static final int ORIGIN = 0;

    public static final int HIGHLIGHT = 0xFFFFFF;

    public static final int zeroOffset = 0;

    public static final int BG_COLOR = 0xFFFFFF;

    public static final int orangeColor = 0xFF8000;

    public static final int MIN_LEVEL = 2;

    public static final int SMALL_PADDING = 10;

    public static final int BUTTON_COUNT = 10;

    public static final int ICON_SIZE = 20;

    public static final int BUTTON_GAP = 10;

    public static final int COLUMN_COUNT = 2;

    public static final int FOUR = 4;

    public static final int FIVE = 5;

    public static final String APP_NAME = "jagchess";

    public static final int BLUE = 0x225D7E;

    public static final int shadowColor = 0x4882A4;

    public static final int FIRST_INDEX = 0;

    public static final int BUTTON_COLOR = 0xDDDDDD;

    public static final int DELAY = 5;

    public static final int INTERVAL = 5;

    public static final int MAX_BYTE = 0xFF;

    /**
     * This is an alias of MAX_BYTE, 255, the largest value one unsigned byte holds.
     */
    public static final int MAX_ALPHA = MAX_BYTE;

    public static final int FADE_ALPHA = 120;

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

    /**
     * This follows DEBUG_MODE, so it is false; both are compile-time constants.
     */
    public static final boolean debugLogging = DEBUG_MODE;

    public static final String serverHost = "games.example";

    /**
     * The port is held as a String, unlike PORT_MAIN, so any numeric use needs parsing.
     */
    public static final String serverPort = "7670";

    public static final boolean USE_SSL = false;

    public static final String defaultAmount = "5000";

    /**
     * Going by the names these are milliseconds: 30000 is 30 seconds, and readTimeoutMs below is 5
     * seconds.
     */
    public static final int connectTimeoutMs = 30000;

    public static final int readTimeoutMs = 5000;

    public static final int ACCENT_COLOR2 = 0xFFFFFF;

    public static final int selectionColor = 0xFFFF00;

    public static final int DEFAULT_X = 0;

    public static final int DEFAULT_Y = 0;

    public static final boolean IS_LOCAL = false;

    public static final boolean ALLOW_UNDO = true;

    public static final boolean SHOW_FOOTER = true;

    public static final boolean AUTO_START = false;

    public static final int HIGHLIGHT_TEXT = 0xFFFF00;

    public static final int ERROR_COLOR = 0xFFFF00;

    /**
     * Payment method identifiers, all lowercase strings and all distinct, so comparing a received
     * string against them matches at most one.
     */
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
     * This appends APP_PACKAGE_ID, the fixed prefix followed by APP_NAME, to a store details URI
     * prefix. APP_PACKAGE_ID is built with a StringBuffer during class initialization, so it is
     * not a compile-time constant, but calls made after initialization see the full value.
     */
    public static String getMarketUrl() {
        return "market://details?id=" + APP_PACKAGE_ID;
    }

    public static boolean isMarketEnabled() {
        // Returns DEBUG_ENABLED directly, which is true.
        return DEBUG_ENABLED;
    }

    public static boolean isAndroidMarket() {
        // A case-sensitive prefix check on marketName; with the value androidMarket it returns
        // true.
        return marketName.startsWith("android");
    }

    /**
     * MODE_OFF and MODE_NONE share 0, so a stored 0 cannot tell them apart, and DEFAULT_MODE is 2,
     * which equals neither MODE_OFF nor MODE_ON.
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

    /** Name of store distributing application. */
    public static final String marketName = "androidMarket";

    public static boolean isAvatarsEnabled() {
        // The compile-time flag is checked first, and && short-circuits, so the stored setting is
        // read only when AVATARS_ALLOWED is true. Boolean.TRUE is passed alongside the key. The
        // cast throws ClassCastException if the returned object is not a Boolean.
        return AVATARS_ALLOWED
                && ((Boolean) Display.getInstance().getSetting("avatarsenabled", Boolean.TRUE)).booleanValue();
    }

    public static boolean isAvatarThumbnailsEnabled() {
        // This follows the same pattern with its own flag and key. It is independent of
        // isAvatarsEnabled, because neither method consults the other's flag or setting.
        return AVATAR_THUMBS_ALLOWED
                && ((Boolean) Display.getInstance().getSetting("avatarthmbenabled", Boolean.TRUE))
                        .booleanValue();
    }

    /** Application package ID unique to application. */
    public static final String APP_PACKAGE_ID = new StringBuffer().append(
            "com.example.client.android.app.").append(APP_NAME).toString();

    public static final boolean DEBUG_ENABLED = true;

    public static final int PORT_MAIN = 4121;

    public static final int NO_COLOR = -1;

    public static final int darkBlueColor = 0xFF0E568D;

    public static final int BUTTON_ORANGE = 0xFFFF3300;

    public static final int blueColor = 0xFF3366FF;

    public static final int LEVEL_ONE = 1;

    public static final int COUNT_ONE = 1;

    public static final int COUNT_TWO = 1;

    public static final int COUNT_THREE = 1;

    public static final int COUNT_FOUR = 1;

    public static final int DISABLED_COLOR = 0xCCCCCC;

    public static final boolean IS_TOURNAMENT = false;

    public static final int BUTTON_WIDTH = 32;

    public static final int SCREEN_HEIGHT = 140;

    public static final int ICON_PADDING = 20;

    public static final int DEFAULT_SPEED = 1;

    /**
     * Master switches checked before the stored avatar settings; setting either to false makes its
     * getter return false without reading the setting.
     */
    public static final boolean AVATARS_ALLOWED = true;
    public static final boolean AVATAR_THUMBS_ALLOWED = true;

    /**
     * MAX_PLAYERS is 2 while MAX_PLAYERS2 is 6, and GameConfig builds its storage keys from
     * MAX_PLAYERS2.
     */
    public static final int MAX_PLAYERS = 2;

    public static final int FIVE_A = 5;

    public static final int BG_ACCENT = 13622261;

    public static final boolean CAPTURE_ENABLED = true;

    public static final boolean DEMO_MODE = false;

    public static final String videoCaptureUrl = "capture://video?width=640&height=480";

    public static final boolean ENABLE_FEATURE_E = true;

    public static final int FPS = 25;

    public static final int RESULT_OK = 0;

    public static final String PHONE_NUMBER = "000000000000";

    public static final boolean smsEnabled = false;

    public static final boolean ENABLE_FEATURE_J = true;

    public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";

    public static final int ERROR_CODE = 0;
}
