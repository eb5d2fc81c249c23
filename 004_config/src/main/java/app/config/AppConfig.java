/*
 * Holds the application's static settings as public constants: colors, layout sizes, feature
 * flags, network timeouts, payment method identifiers and display strings. Every public field is
 * static final and is read directly by other classes. A few static methods derive values at run
 * time. getPanelHeight scales BASE_HEIGHT by LayoutMode, and getCachedWidth and getCachedHeight
 * fall back to screen metrics while their private overrides stay negative. getMarketUrl builds a
 * market link from APP_PACKAGE_ID, and the avatar checks combine a constant flag with a value
 * stored in Display. No call order is required; each method reads only constants, the two private
 * fields and the services it calls.
 */
package app.config;

public class AppConfig {

    public static final int INITIAL_MODE = 0;
    public static final int MAIN_COLOR = 0xE77817;
    public static final boolean soundEnabled = true;
    public static final boolean vibrateEnabled = true;

    public static final boolean ENABLE_HINTS = true;

    public static final boolean ENABLE_BOARD_LABELS = true;
    public static final int BOARD_MARGIN = 250;
    public static final int BASE_HEIGHT = 114;

    public static final int backgroundColor = 0xFFFFFF;
    public static final int FOREGROUND_COLOR = 0xFFFFFF;
    public static final int PRIMARY_COLOR = ColorScheme.BASE;

    public static final int SHADOW_COLOR = 0x4488BB;
    public static final int SECONDARY_COLOR = ColorScheme.BASE;

    public static final int BORDER_COLOR = 0x598B3B;
    public static final int OFFSET = 50;
    public static final String platformName = "Android";
    public static final String SCREEN_RESOLUTION = "1080x1920";
    public static final String DEFAULT_PLAYER_NAME = "Player";

    public static final boolean ANIMATE = true;
    public static final int NO_VALUE = -1;
    public static final int MAX_PLAYERS2 = 6;
    public static final boolean COMPACT_MODE = false;

    public static final int RETRY_COUNT = 5;
    public static final int highlightColor = 0xE35B1B;
    public static final int LINE_WIDTH2 = 2;
    public static final int hashSeed = 0xE0222222;
    /**
     * Aliases highlightColor, so both names always hold the same value and change together.
     */
    public static final int ACCENT_COLOR = highlightColor;
    public static final int CURSOR_COLOR = 0xFFFFFF;
    public static final int warningColor = 0xFFFF00;
    public static final int LINE_WIDTH = 2;
    public static final int minLevel = 1;
    public static final int ORIGIN = 0;
    public static final int HIGHLIGHT = 0xFFFFFF;
    public static final int zeroOffset = 0;
    public static final int BG_COLOR = 0xFFFFFF;
    public static final int orangeColor = 0xFF8000;
    public static final int MIN_LEVEL = 2;
    public static final int SMALL_PADDING = 10;
    public static final int BUTTON_COUNT = 10;
    public static final int ICON_SIZE = 0x14;
    public static final int BUTTON_GAP = 10;
    public static final int COLUMN_COUNT = 2;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final String APP_NAME = "demoapp";
    public static final int BLUE = 0x225D7E;
    public static final int shadowColor = 0x4882A4;
    public static final int FIRST_INDEX = 0;
    public static final int BUTTON_COLOR = 0xDDDDDD;
    public static final int DELAY = 0x5;
    public static final int INTERVAL = 0x5;
    public static final int MAX_BYTE = 255;
    public static final int MAX_ALPHA = 255;
    public static final int FADE_ALPHA = 120;
    public static final int FADE_STEP = 60;
    public static final int RETRIES = 0x3;
    public static final int PAGE_SIZE = 0xA;
    public static final int PROGRESS_MAX = 100;
    public static final int PROGRESS_FULL = 100;
    public static final int BRIGHTNESS = 100;
    public static final int BATCH_SIZE = 10;
    public static final int MIN_VOLUME = 0x0;
    public static final int HISTORY_SIZE = 10;
    public static final String SENDING_SUFFIX = "_sending";
    public static final String searchingSuffix = "_pbsearching";
    public static final int FONT_SIZE = 18;
    public static final String THREAD_TAG = "MThr";

    public static final boolean DEBUG_MODE = false;

    public static final String serverHost = "server.example";
    public static final String serverPort = "7670";

    public static final boolean USE_SSL = false;
    public static final String defaultAmount = "5000";
    /**
     * 30 * 1000 evaluates to 30000 and 5 * 1000 to 5000, matching the Ms suffix in both names.
     */
    public static final int connectTimeoutMs = 30 * 1000;
    public static final int readTimeoutMs = 5 * 1000;
    public static final int ACCENT_COLOR2 = 0xFFFFFF;
    public static final int selectionColor = 0xFFFF00;

    public static final int DEFAULT_X = 0;
    public static final int DEFAULT_Y = 0;
    public static final boolean TEXT_SHADOW = false;
    public static final boolean TEXT_OUTLINE = true;
    public static final boolean TEXT_BOLD = true;
    public static final boolean TEXT_ITALIC = false;

    public static final int HIGHLIGHT_TEXT = 0xFFFF00;
    public static final int ERROR_COLOR = 0xFFFF00;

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
    public static final boolean PAYMENT_TEST_MODE = false;
    public static final String EMPTY_S = "";
    public static final int PAYMENT_COLUMNS = 2;
    public static final int PAYMENT_OFFSET_X = 0;
    public static final int PAYMENT_OFFSET_Y = 0;
    public static final int PAYMENT_ROWS = 1;
    public static final String EMPTY_TEXT_4 = "";
    public static final boolean BILLING_ENABLED = false;
    public static final boolean BILLING_SANDBOX = false;
    public static final String EMPTY_BA = "";
    public static final String EMPTY_BB = "";
    public static final String EMPTY_BC = "";

    public static final String marketName = "androidMarket";
    /**
     * Concatenating two constants keeps this a compile-time constant, so classes that read it get
     * the value inlined. It ends in APP_NAME, and getMarketUrl appends the whole id to the market
     * link.
     */
    public static final String APP_PACKAGE_ID = "com.example.client.android.app." + APP_NAME;

    public static final boolean DEBUG_ENABLED = true;
    public static final int PORT_MAIN = 4121;

    /**
     * These negative literals set the alpha byte in two's complement, unlike the 24-bit literals
     * above. For example, -0x000001 is 0xFFFFFFFF, -0xCD00 is 0xFFFF3300 and -0xCC9901 is
     * 0xFF3366FF.
     */
    public static final int NO_COLOR = -0x000001;
    public static final int darkBlueColor = -0xF1A973;
    public static final int BUTTON_ORANGE = -0xCD00;
    public static final int blueColor = -0xCC9901;

    public static final int LEVEL_ONE = 1;

    public static final int COUNT_ONE = 0x1;
    public static final int COUNT_TWO = 1;
    public static final int COUNT_THREE = 1;
    public static final int COUNT_FOUR = 1;

    public static final int DISABLED_COLOR = 0xCCCCCC;

    public static final boolean IS_TOURNAMENT = false;
    public static final int BUTTON_WIDTH = 150;

    public static final int SCREEN_HEIGHT = 640;
    public static final int ICON_PADDING = 20;

    public static final int DEFAULT_SPEED = 1;

    public static final boolean AVATARS_ALLOWED = true;
    public static final boolean AVATAR_THUMBS_ALLOWED = true;
    public static final int MAX_PLAYERS = 2;
    public static final int FIVE_A = 5;
    public static final int BG_ACCENT = 0xCFDBF5;
    public static final boolean CAPTURE_ENABLED = true;
    public static final boolean DEMO_MODE = false;
    public static final String videoCaptureUrl = "capture://video?width=640&height=480";
    public static final int FPS = 25;

    public static final int RESULT_OK = 0;

    public static final String PHONE_NUMBER = "000000000000";
    public static final boolean LICENSE_STRICT = false;

    /**
     * Integer division truncates outside full mode: (114 << 1) / 3 = 228 / 3 = 76, while full mode
     * returns 114.
     */
    public static int getPanelHeight() {
        // В неполном режиме - две трети базовой высоты
        return LayoutMode.isFull() == true
            ? BASE_HEIGHT
            : ((BASE_HEIGHT << 1)/3);
    }

    /*
     * Универсальный метод для получения базовой высоты
     */
    public static int getBaseHeight() {
        // Returns BASE_HEIGHT unchanged in every layout mode, unlike getPanelHeight, which shrinks
        // it outside full mode.
        return BASE_HEIGHT;
    }

    /**
     * A negative value means no override is set, so the getters below compute a size from screen
     * metrics instead.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    /**
     * Возвращает заданное значение или четверть значения из метрик экрана
     */
    public static int getCachedWidth() {
        // Testing >= 0 rather than > 0 lets an override of zero be returned as it is.
        if (cachedWidth >= 0) {
            return cachedWidth;
        }

        // The computed width is returned without being written back, so each call made while the
        // override is negative asks ScreenMetrics again. The shift by two divides a non-negative
        // width by four, e.g. 1080 >> 2 = 270.
        ScreenMetrics metrics = ScreenMetrics.get(ResourceKeys.main);
        int width = metrics.getWidth() >> 2;
        return width;
    }

    /**
     * Возвращает заданное значение или то же, что и getCachedWidth()
     */
    public static int getCachedHeight() {
        if (cachedHeight >= 0) {
            return cachedHeight;
        }

        // With no height override the height equals the width, so both unset on a 1080-wide screen
        // give a 270 by 270 square.
        return getCachedWidth();
    }

    public static final boolean CAMERA_ENABLED = true;

    public static String getMarketUrl() {
        // Prefixes the market details scheme to APP_PACKAGE_ID. Since both parts are constants,
        // every call returns an equal string.
        return "market://details?id=" + APP_PACKAGE_ID;
    }

    public static boolean isMarketEnabled() {
        // Follows DEBUG_ENABLED, which is true, not DEBUG_MODE, which is false.
        return DEBUG_ENABLED;
    }

    public static boolean isAndroidMarket() {
        // marketName is androidMarket, which starts with android, so this returns true while that
        // constant is unchanged.
        return marketName.startsWith("android");
    }

    public static final boolean LICENSE_CHECK = true;

    public static boolean isAvatarsEnabled() {
        // If AVATARS_ALLOWED is false, the && short-circuits and Display is not queried. Otherwise
        // a missing setting counts as enabled through the Boolean.TRUE default, and a stored value
        // that is not a Boolean makes the cast throw ClassCastException.
        return AVATARS_ALLOWED && ((Boolean) Display.getInstance().getValue("avatarsenabled", Boolean.TRUE)).booleanValue();
    }

    public static boolean isAvatarThumbnailsEnabled() {
        // Follows the same rule as isAvatarsEnabled but with its own flag and key, so thumbnails
        // can be switched off while full avatars stay on.
        return AVATAR_THUMBS_ALLOWED && ((Boolean) Display.getInstance().getValue("avatarthmbenabled", Boolean.TRUE)).booleanValue();
    }

    public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
    public static final int ERROR_CODE = 0;
}
