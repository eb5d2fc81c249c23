/*
 * Holds application-wide static constants (colors, sizes, flags, text keys, network and payment
 * values) plus a few static methods that derive layout sizes and feature switches from them and
 * from runtime state. The width and height getters prefer a cached value and otherwise fall back
 * to a value derived from the screen. The avatar switches combine a compile-time constant with a
 * stored setting read through the Settings singleton, which defaults to TRUE when unset. The
 * market helpers build on APP_PACKAGE_ID, marketName and DEBUG_ENABLED. cachedWidth and
 * cachedHeight are the only non-final fields, and both start at -1, meaning unset.
 */
package app.config;

public class AppConfig {

    public static int getPanelHeight() {
        // Multiplying before dividing matters here: 2 / 3 alone would be 0 in integer math. With
        // BASE_HEIGHT at 50, small screens get 100 / 3 = 33.
        return Device.isLargeScreen() ? BASE_HEIGHT : BASE_HEIGHT * 2 / 3;
    }

    public static int getBaseHeight() {
        return BASE_HEIGHT;
    }

    /**
     * A sentinel of -1 means not set. The getters test with >= 0, so 0 counts as a real cached
     * size and any negative value triggers the fallback.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    // Falls back to a quarter of the screen width when no value is set
    public static int getCachedWidth() {
        if (cachedWidth >= 0) {
            return cachedWidth;
        }
        // The right shift by 2 divides a non-negative width by 4 and drops the remainder. For
        // example, a 480 pixel wide screen gives 120 and 482 also gives 120.
        return Screen.of(MainApp.instance).getWidth() >> 2;
    }

    public static int getCachedHeight() {
        if (cachedHeight >= 0) {
            return cachedHeight;
        }
        // Falling back to getCachedWidth rather than the screen height gives a square size when
        // neither value is set. For example, with a 480 pixel wide screen and both fields at -1,
        // both getters return 120.
        return getCachedWidth();
    }

    public static final int zeroValue = 0;

    public static final int BG_COLOR2 = 15169559;

    public static final boolean soundEnabled = true;
    public static final boolean vibrateEnabled = true;
    public static final boolean ENABLE_HINTS = true;
    public static final boolean ENABLE_BOARD_LABELS = true;

    public static final int BOARD_MARGIN = 250;

    /**
     * getPanelHeight and getBaseHeight above read this constant, so changing it rescales both.
     * Being a compile-time constant, it can be referenced above its declaration.
     */
    public static final int BASE_HEIGHT = 50;

    public static final int BG_COLOR = 0xffffff;
    public static final int whiteColor = 0xffffff;

    /**
     * DEFAULT_FONT and DEFAULT_MARGIN both take UiDefaults.PRIMARY, so changing that one value
     * moves both.
     */
    public static final int DEFAULT_FONT = UiDefaults.PRIMARY;

    public static final int SHADOW_COLOR = 0x4488bb;
    public static final int DEFAULT_MARGIN = UiDefaults.PRIMARY;
    public static final int BORDER_COLOR = 0x598b3b;

    public static final int OFFSET = 50;

    public static final String platformName = "Android";
    public static final String screenSize = "320x480";

    public static final String PLAYER_LABEL = "Player";

    public static final boolean ANIMATE = true;
    public static final int NO_VALUE = -1;
    public static final int MAX_PLAYERS2 = 6;

    public static final boolean DEBUG_MODE = false;

    public static final int RETRY_COUNT = 5;

    public static final int highlightColor = 0xe35b1b;

    public static final int LINE_WIDTH2 = 2;

    public static final int hashSeed = -534633950;

    /**
     * An alias: it always carries whatever highlightColor holds.
     */
    public static final int ACCENT_COLOR = highlightColor;
    public static final int CURSOR_COLOR = 0xffffff;
    public static final int warningColor = 0xffff00;

    public static final int LINE_WIDTH = 2;

    public static final int minLevel = 1;
    public static final int ORIGIN = 0;


    public static final int HIGHLIGHT = 0xffffff;
    public static final int zeroOffset = 0;

    
    public static final int BG_COLOR_2 = 0xffffff;

    public static final int orangeColor = 0xff8000;

    public static final int MIN_LEVEL = 2;
    public static final int SMALL_PADDING = 10;
    public static final int BUTTON_COUNT = 10;
    public static final int ICON_SIZE = 20;
    public static final int BUTTON_GAP = 10;
    public static final int COLUMN_COUNT = 2;
    public static final int FOUR = 4;
    public static final int FIVE = 5;

    public static final String APP_NAME = "jagchess";

    public static final int BLUE = 0x225d7e;
    public static final int shadowColor = 0x4882a4;

    public static final int FIRST_INDEX = 0;

    public static final int BUTTON_COLOR = 0xdddddd;

    public static final int DELAY = 5;
    public static final int INTERVAL = 5;
    public static final int MAX_BYTE = 0xff;

    public static final int MAX_ALPHA = 255;
    public static final int FADE_ALPHA = 0x78;

    public static final int FADE_STEP = 0x3c;
    public static final int RETRIES = 3;
    public static final int PAGE_SIZE = 10;
    public static final int PROGRESS_MAX = 100;

    public static final int PROGRESS_FULL = 100;
    public static final int BRIGHTNESS = 100;
    public static final int BATCH_SIZE = 10;
    public static final int MIN_VOLUME = 0;
    public static final int HISTORY_SIZE = 0xa;

    public static final String SENDING_SUFFIX = "_sending";
    public static final String searchingSuffix = "_pbsearching";

    public static final int FONT_SIZE = 0x12;

    public static final String THREAD_TAG = "MThr";

    public static final boolean debugLogging = false;

    public static final String serverHost = "server.example";
    public static final String serverPort = "7670";

    public static final boolean USE_SSL = false;
    public static final String defaultAmount = "5000";

    public static final int connectTimeoutMs = 30000;
    public static final int readTimeoutMs = 5000;

    public static final int ACCENT_COLOR2 = 0xffffff;
    public static final int selectionColor = 0xffff00;

    public static final int DEFAULT_X = 0x0;
    public static final int DEFAULT_Y = 0x0;

    public static final boolean IS_LOCAL = false;

    public static final boolean ALLOW_UNDO = true;
    public static final boolean SHOW_FOOTER = true;
    public static final boolean AUTO_START = false;

    public static final int HIGHLIGHT_TEXT = 0xffff00;
    public static final int ERROR_COLOR = 0xffff00;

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

    /**
     * Built from APP_NAME at compile time. Changing APP_NAME changes this id and the URL that
     * getMarketUrl returns.
     */
    public static final String APP_PACKAGE_ID = "com.example.client.android.app." + APP_NAME;
    public static final boolean DEBUG_ENABLED = true;

    public static final int PORT_MAIN = 4121;

    /**
     * As an int literal, 0xffffffff equals -1. The colors after it put 0xff in the top byte, while
     * most colors before it are plain 24-bit values with a top byte of zero.
     */
    public static final int NO_COLOR = 0xffffffff;

    // Render colors

    public static final int darkBlueColor = 0xff0e568d;

    public static final int BUTTON_ORANGE = 0xffff3300;

    public static final int blueColor = 0xff3366ff;
    public static final int LEVEL_ONE = 1;

    public static final int COUNT_ONE = 1;
    public static final int COUNT_ONE_B = 1;
    public static final int COUNT_ONE_C = 1;
    public static final int COUNT_ONE_D = 1;

    public static final int DISABLED_COLOR = 0xcccccc;

    public static final boolean IS_TOURNAMENT = false;
    public static final int BUTTON_WIDTH = 44;
    public static final int SCREEN_HEIGHT = 200;
    public static final int ICON_PADDING = 0x14;
    public static final int DEFAULT_SPEED = 1;

    // Feature flags
    public static final boolean AVATARS_ALLOWED = true;
    public static final boolean AVATAR_THUMBS_ALLOWED = true;
    /**
     * Because && short-circuits, the setting is read only when AVATARS_ALLOWED is true. A missing
     * key yields TRUE. The stored value must be a Boolean, or the cast throws ClassCastException.
     */
    public static boolean isAvatarsEnabled() {
        return AVATARS_ALLOWED && ((Boolean) Settings.getInstance().get("avatarsenabled", Boolean.TRUE)).booleanValue();
    }
    /**
     * Uses its own key and constant and does not consult isAvatarsEnabled, so thumbnails can
     * report enabled while avatars report disabled.
     */
    public static boolean isAvatarThumbnailsEnabled() {
        return AVATAR_THUMBS_ALLOWED && ((Boolean) Settings.getInstance().get("avatarthmbenabled", Boolean.TRUE)).booleanValue();
    }

    public static final int MAX_PLAYERS = 2;
    public static final int FIVE_A = 5;

    public static final int BG_ACCENT = 0xcfdbf5;
    /**
     * The result is the fixed details prefix followed by APP_PACKAGE_ID, so it follows APP_NAME.
     */
    public static String getMarketUrl() {
        return "market://details?id=" + APP_PACKAGE_ID;
    }

    /**
     * Tied to DEBUG_ENABLED, so flipping that flag also turns this switch on or off.
     */
    public static boolean isMarketEnabled() {
        return DEBUG_ENABLED;
    }
    /**
     * The test is a prefix check on the constant marketName. With the current value
     * "androidMarket" it returns true, and any name starting with "android" would also pass.
     */
    public static boolean isAndroidMarket() {
        return marketName.startsWith("android");
    }    

    public static final boolean CAPTURE_ENABLED = true;
    public static final boolean DEMO_MODE = false;

    public static final String videoCaptureUrl = "capture://video?width=640&height=480";
    public static final boolean ENABLE_FEATURE_E = true;
    public static final int FPS = 0x19;
    public static final int RESULT_OK = 0;

    public static final String PHONE_NUMBER = "000000000000";

    public static final boolean smsEnabled = false;

    public static final boolean ENABLE_FEATURE_J = true;
    public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
    public static final int ERROR_CODE = 0x0;
}
