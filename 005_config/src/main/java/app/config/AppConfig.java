package app.config;

/**
 * Global application constants and configuration defaults.
 */
public class AppConfig {

    /** Default zero sentinel value */
    public static final int zeroValue = 0;
    /** Secondary background color */
    public static final int BG_COLOR2 = 0xE77817;
    /** Whether sound is enabled by default */
    public static final boolean soundEnabled = true;
    /** Whether vibration is enabled by default */
    public static final boolean vibrateEnabled = true;
    /** Whether move hints are shown */
    public static final boolean ENABLE_HINTS = true;

    /** Whether board labels are available */
    public static final boolean ENABLE_BOARD_LABELS = true;
    /** Board margin in pixels */
    public static final int BOARD_MARGIN = 250;

    /** Base panel height */
    public static final int BASE_HEIGHT = 79;
    /** White UI color */
    public static final int whiteColor = 0xFFFFFF;
    /** Default background color */
    public static final int backgroundColor = 0xFFFFFF;
    /** Default font resource key */
    public static final int DEFAULT_FONT = Fonts.DEFAULT_FONT;
    /** Cached screen width (initialized lazily) */
    private static int cachedWidth = -1;
    /** Cached screen height (initialized lazily) */
    private static int cachedHeight = -1;
    /** Shadow color for 3D effects */
    public static final int SHADOW_COLOR = 0x4488BB;
    /** Default margin */
    public static final int DEFAULT_MARGIN = Fonts.DEFAULT_FONT;
    /** Border color */
    public static final int BORDER_COLOR = 0x598B3B;

    /** Offset in pixels */
    public static final int OFFSET = 50;
    /** Platform name */
    public static final String platformName = "Android";
    /** Screen dimensions */
    public static final String screenSize = "600x1024";
    /** Default player label */
    public static final String PLAYER_LABEL = "Player";
    /** Whether UI animations are enabled */
    public static final boolean ANIMATE = true;
    /** Unset value marker */
    public static final int NO_VALUE = -1;
    /** Maximum number of players in a game */
    public static final int MAX_PLAYERS2 = 6;
    /** Whether debug mode is enabled */
    public static final boolean DEBUG_MODE = false;
    /** Number of retries for failed operations */
    public static final int RETRY_COUNT = 5;
    /** Highlight overlay color */
    public static final int highlightColor = 0xE35B1B;

    /** Line width for UI elements */
    public static final int LINE_WIDTH2 = 2;
    /** Hash seed */
    public static final int hashSeed = 0xE0222222;
    /** Accent color for UI elements */
    public static final int ACCENT_COLOR = highlightColor;
    /** Cursor indicator color */
    public static final int CURSOR_COLOR = 0xffffff;
    /** Warning indicator color (yellow) */
    public static final int warningColor = 0xffff00;
    /** Line width for borders and strokes */
    public static final int LINE_WIDTH = 2;
    /** Minimum valid level index */
    public static final int minLevel = 1;
    /** Origin coordinate value */
    public static final int ORIGIN = 0;
    /** Default highlight color (white) */
    public static final int HIGHLIGHT = 0xffffff;
    /** Zero offset */
    public static final int zeroOffset = 0;
    /** Default background color (white) */
    public static final int BG_COLOR = 0xffffff;
    /** Orange UI element color */
    public static final int orangeColor = 0xff8000;
    /** Minimum level */
    public static final int MIN_LEVEL = 2;
    /** Small padding in pixels */
    public static final int SMALL_PADDING = 10;
    /** Number of buttons in a button row */
    public static final int BUTTON_COUNT = 10;
    /** Icon size in pixels */
    public static final int ICON_SIZE = 20;
    /** Gap between buttons in pixels */
    public static final int BUTTON_GAP = 10;
    /** Number of columns in a grid layout */
    public static final int COLUMN_COUNT = 2;
    /** Four value */
    public static final int FOUR = 4;
    /** Five value */
    public static final int FIVE = 5;
    /** Application name */
    public static final String APP_NAME = "sampleboard";
    /** Blue color constant */
    public static final int BLUE = 0x225D7E;
    /** Shadow color constant */
    public static final int shadowColor = 0x4882A4;
    /** First index value */
    public static final int FIRST_INDEX = 0;
    /** Default button fill color */
    public static final int BUTTON_COLOR = 0xDDDDDD;
    /** Animation delay */
    public static final int DELAY = 5;
    /** Animation interval */
    public static final int INTERVAL = 5;

    /** Maximum byte value (255) */
    public static final int MAX_BYTE = 255;
    /** Maximum alpha value (255) */
    public static final int MAX_ALPHA = 255;
    /** Fade animation target alpha (120) */
    public static final int FADE_ALPHA = 120;
    /** Fade animation alpha step (60) */
    public static final int FADE_STEP = 60;
    /** Default number of retries */
    public static final int RETRIES = 3;
    /** Default page size for paginated data */
    public static final int PAGE_SIZE = 10;
    /** Progress indicator maximum value */
    public static final int PROGRESS_MAX = 100;
    /** Progress bar full value */
    public static final int PROGRESS_FULL = 100;
    /** Default brightness level */
    public static final int BRIGHTNESS = 100;
    /** Batch processing size */
    public static final int BATCH_SIZE = 10;
    /** Minimum volume level */
    public static final int MIN_VOLUME = 0;
    /** History list size */
    public static final int HISTORY_SIZE = 10;
    /** Sending indicator suffix */
    public static final String SENDING_SUFFIX = "_sending";
    /** Searching indicator suffix */
    public static final String searchingSuffix = "_pbsearching";
    /** Default font size in pixels */
    public static final int FONT_SIZE = 18;
    /** Thread name prefix */
    public static final String THREAD_TAG = "MThr";
    /** Whether verbose logging is enabled */
    public static final boolean debugLogging = false;

    /** Default server host */
    public static final String serverHost = "gameserver.example";
    /** Default server port */
    public static final String serverPort = "7670";
    /** Whether to use SSL for connections */
    public static final boolean USE_SSL = false;
    /** Default transaction amount display */
    public static final String defaultAmount = "5000";
    /** Network connection timeout in milliseconds (30 seconds) */
    public static final int connectTimeoutMs = 30000;
    /** Network read timeout in milliseconds (5 seconds) */
    public static final int readTimeoutMs = 5000;

    /** White accent color */
    public static final int ACCENT_COLOR2 = 0xFFFFFF;
    /** Selection highlight color (yellow) */
    public static final int selectionColor = 0xffff00;
    /** Default X coordinate */
    public static final int DEFAULT_X = 0;
    /** Default Y coordinate */
    public static final int DEFAULT_Y = 0;
    /** Whether the app is running locally */
    public static final boolean IS_LOCAL = false;
    /** Whether undo is allowed during gameplay */
    public static final boolean ALLOW_UNDO = true;
    /** Whether footer is shown in screens */
    public static final boolean SHOW_FOOTER = true;
    /** Whether to auto-start on launch */
    public static final boolean AUTO_START = false;
    /** Highlighted text color (yellow) */
    public static final int HIGHLIGHT_TEXT = 0xffff00;
    /** Error message color (yellow) */
    public static final int ERROR_COLOR = 0xffff00;
    /** Paystream payment gateway identifier */
    public static final String PAYMENT_PAYSTREAM = "paystream";
    /** SMSCoin payment gateway identifier */
    public static final String PAYMENT_SMSCOIN = "smscoin";
    /** QIWI payment gateway identifier */
    public static final String PAYMENT_QIWI = "qiwi";
    /** QIWI 2 payment gateway identifier */
    public static final String PAYMENT_QIWI2 = "qiwi2";
    /** WebMoney payment gateway identifier */
    public static final String PAYMENT_WEBMONEY = "webmoney";
    /** Cards payment gateway identifier */
    public static final String PAYMENT_CARDS = "cards";
    /** Terminals payment gateway identifier */
    public static final String PAYMENT_TERMINALS = "terminals";
    /** Mobile payment gateway identifier */
    public static final String PAYMENT_MOBPAY = "mobpay";
    /** Internet payment gateway identifier */
    public static final String PAYMENT_INETPAY = "inetpay";
    /** Empty text string */
    public static final String EMPTY_TEXT = "";
    /** Empty text 2 */
    public static final String EMPTY_TEXT_2 = "";
    /** Whether guest access is allowed */
    public static final boolean ALLOW_GUEST = false;
    /** Empty text 3 */
    public static final String EMPTY_TEXT_3 = "";
    /** Default analysis mode */
    public static final int DEFAULT_MODE = 2;
    /** Mode: off */
    public static final int MODE_OFF = 0;
    /** Mode: none */
    public static final int MODE_NONE = 0;
    /** Mode: on */
    public static final int MODE_ON = 1;
    /** Empty text 4 */
    public static final String EMPTY_TEXT_4 = "";
    /** Whether to auto-start game in replay mode */
    public static final boolean AUTO_START2 = false;
    /** Whether to auto-login on launch */
    public static final boolean AUTO_LOGIN = false;
    /** Empty text 5 */
    public static final String EMPTY_TEXT_5 = "";
    /** Empty text 6 */
    public static final String EMPTY_TEXT_6 = "";
    /** Empty text 7 */
    public static final String EMPTY_TEXT_7 = "";
    /** Target market name for app store */
    public static final String marketName = "androidMarket";
    /** Android package ID for Play Store */
    public static final String APP_PACKAGE_ID = new StringBuffer().append("com.examplesoft.client.android.app.").append(APP_NAME).toString();
    /**
     * This flag also decides isMarketEnabled, so turning it off hides market buttons as well as
     * anything else that reads it.
     */
    public static final boolean DEBUG_ENABLED = true;
    /** Main server port */
    public static final int PORT_MAIN = 4121;
    /** No color */
    public static final int NO_COLOR = -1;
    /** Dark blue color */
    public static final int darkBlueColor = 0xFF0E568D;
    /** Button highlight color (orange) */
    public static final int BUTTON_ORANGE = 0xFFFF3300;
    /** Default blue color */
    public static final int blueColor = 0xFF3366FF;
    /** Level indicator: one */
    public static final int LEVEL_ONE = 1;
    /** Count of one */
    public static final int COUNT_ONE = 1;
    /** Count of two */
    public static final int COUNT_TWO = 1;
    /** Count of three */
    public static final int COUNT_THREE = 1;
    /** Count of four */
    public static final int COUNT_FOUR = 1;
    /** Disabled element color */
    public static final int DISABLED_COLOR = 0xCCCCCC;
    /** Whether tournament mode */
    public static final boolean IS_TOURNAMENT = false;
    /** Button width in pixels (alternate) */
    public static final int BUTTON_WIDTH = 90;
    /** Screen height in pixels */
    public static final int SCREEN_HEIGHT = 320;
    /** Icon padding in pixels */
    public static final int ICON_PADDING = 20;
    /** Default speed value */
    public static final int DEFAULT_SPEED = 1;
    /** Whether avatars are allowed at all */
    public static final boolean AVATARS_ALLOWED = true;
    /** Whether avatar thumbnails are allowed at all */
    public static final boolean AVATAR_THUMBS_ALLOWED = true;
    /** Maximum number of players */
    public static final int MAX_PLAYERS = 2;
    /** Five (alternate) */
    public static final int FIVE_A = 5;
    /** Background accent color */
    public static final int BG_ACCENT = 0xCFDBF5;
    /** Whether capture/screenshot is enabled */
    public static final boolean CAPTURE_ENABLED = true;
    /** Demo mode flag */
    public static final boolean DEMO_MODE = false;
    /** Video capture URL for camera */
    public static final String videoCaptureUrl = "capture://video?width=640&height=480";
    /** Whether video is enabled */
    public static final boolean VIDEO_ENABLED = true;
    /** Frames per second for video */
    public static final int FPS = 25;
    /** Standard result code for success */
    public static final int RESULT_OK = 0;
    public static final String PHONE_NUMBER = "000000000000";
    /** Whether SMS is enabled on this platform */
    public static final boolean smsEnabled = false;
    /** Whether extended features are enabled */
    public static final boolean EXTENDED_FEATURES_ENABLED = true;
    public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
    /** Default error code */
    public static final int ERROR_CODE = 0;

    /**
     * Get button panel height.
     */
    public static int getPanelHeight() {
        // Large screens get the full BASE_HEIGHT; others get two thirds of it in integer math.
        // Multiplying before dividing matters here: 79 * 2 / 3 = 158 / 3 = 52, while 79 * (2 / 3)
        // would be 0.
        return DeviceInfo.isLargeScreen() ? BASE_HEIGHT : (BASE_HEIGHT * 2 / 3);
    }

    /**
     * This always returns the full base height, whatever the screen size; use getPanelHeight when
     * the panel should shrink on smaller screens.
     */
    public static int getBaseHeight() {
        return BASE_HEIGHT;
    }

    /**
     * Cached width, or a quarter of the reference image width when unset.
     */
    public static int getCachedWidth() {
        // Any negative value counts as unset, so -1 means unset and 0 is a real width. The
        // fallback reads the image on every call and does not store the result. The shift divides
        // the non-negative pixel width by four, so a 128-pixel image gives 32.
        return cachedWidth >= 0 ? cachedWidth : ImageStore.get(ResourceKeys.ID_EMPTY).getWidth() >> 2;
    }

    /**
     * Height follows the width when unset, so the default area is square.
     */
    public static int getCachedHeight() {
        // An explicit height wins even when the width is still unset, and the reverse also holds,
        // so the two can differ once either is set.
        return cachedHeight >= 0 ? cachedHeight : getCachedWidth();
    }

    /**
     * Get Android market URL.
     *
     * @return package URL for the market
     */
    public static String getMarketUrl() {
        return new StringBuffer().append("market://details?id=").append(APP_PACKAGE_ID).toString();
    }

    /**
     * Check if market buttons are enabled.
     *
     * @return true if market links are enabled
     */
    public static boolean isMarketEnabled() {
        // This has no setting of its own and simply mirrors DEBUG_ENABLED.
        return DEBUG_ENABLED;
    }

    /**
     * Check if using Android Market (matches startsWith("android")).
     */
    public static boolean isAndroidMarket() {
        // The prefix test is case-sensitive. The current "androidMarket" matches, but a name like
        // "AndroidMarket" would not.
        return marketName.startsWith("android");
    }

    /**
     * Check if avatars are enabled (both compile-time and user preference).
     */
    public static boolean isAvatarsEnabled() {
        // Both the constant and the user preference must be true. The && short-circuits, so the
        // preference is never read when AVATARS_ALLOWED is false. The stored value is cast to
        // Boolean and unboxed, so a value of another type throws ClassCastException and a null
        // throws NullPointerException. TRUE is the default passed for a missing key.
        return AVATARS_ALLOWED && (Boolean) Display.getInstance().getPreference("avatarsenabled", Boolean.TRUE);
    }

    /**
     * Check if avatar thumbnails are enabled ("avatarthmbenabled").
     */
    public static boolean isAvatarThumbnailsEnabled() {
        // This uses its own preference key, independent of the avatar switch above, so thumbnails
        // can stay enabled while avatars are off. The same Boolean cast and unboxing rules apply.
        return AVATAR_THUMBS_ALLOWED && (Boolean) Display.getInstance().getPreference("avatarthmbenabled", Boolean.TRUE);
    }
}
