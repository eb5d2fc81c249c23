/*
 * Holds the client's fixed settings as static constants, plus a few static getters that derive
 * sizes or combine a constant flag with a user preference. Primitive and String constants set from
 * constant expressions are inlined into the classes that use them when those classes are compiled,
 * so changing a value here needs those classes rebuilt too. The size getters work from
 * BASE_HEIGHT, DeviceInfo and ScreenMetrics, and getCachedHeight builds on getCachedWidth. The
 * avatar getters read Preferences only when their constant flag allows it.
 */
package app.config;

/**
 * Application configuration constants
 * Static configuration for app settings
 */
public class AppConfig {

    public static final int DEFAULT_STYLE = 0;
    public static final int TITLE_COLOR = 15169559;
    public static final boolean soundEnabled = true;
    public static final boolean vibrateEnabled = true;
    public static final boolean ANIMATE = true;
    public static final boolean SHOW_HINTS = true;
    public static final int ANIMATION_DELAY = 250;
    /**
     * Full panel height on tablets, the base for the reduced phone height in getPanelHeight, and
     * the value getBaseHeight returns unchanged.
     */
    public static final int BASE_HEIGHT = 98;
    public static final int TEXT_COLOR = 16777215;
    public static final int TITLE_TEXT_COLOR = 16777215;
    /**
     * Shares Theme.DEFAULT_COLOR with PANEL_BACKGROUND_COLOR, so the two always move together.
     */
    public static final int backgroundColor = Theme.DEFAULT_COLOR;

    // Negative values mean "not set"; the getters then fall back to the screen size
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    public static final int PANEL_COLOR = 4491451;
    public static final int PANEL_BACKGROUND_COLOR = Theme.DEFAULT_COLOR;
    public static final int BORDER_COLOR = 5868347;
    public static final int OFFSET = 50;
    public static final String PLATFORM_NAME = "Android";
    public static final String screenSize = "720x1280";
    public static final String DEFAULT_PLAYER_NAME = "Player";
    public static final boolean SHOW_STATUS_BAR = true;
    public static final int NO_VALUE = -1;
    public static final int MAX_PLAYERS2 = 6;
    public static final boolean DEBUG_MODE = false;
    public static final int RETRY_COUNT = 5;
    public static final int highlightColor = 14899995;
    public static final int BORDER_WIDTH = 2;
    public static final int hashSeed = -534633950;
    /**
     * Aliases highlightColor, so changing highlightColor also changes the selection color.
     */
    public static final int selectionColor = highlightColor;
    public static final int BUTTON_TEXT_COLOR = 16777215;
    public static final int warningColor = 16776960;
    public static final int LINE_WIDTH = 2;
    public static final int THIN_LINE_WIDTH = 1;
    public static final int zeroValue = 0;
    public static final int whiteColor = 16777215;
    public static final int shadowColor = 0;
    public static final int LABEL_COLOR = 16777215;
    public static final int orangeColor = 16744448;
    public static final int SHADOW_OFFSET = 2;
    public static final int BUTTON_COUNT = 10;
    public static final int PAGE_SIZE = 10; // Items per page
    public static final int MAX_LINES = 20;
    public static final int HISTORY_SIZE = 10;
    public static final int SCROLL_STEP = 2;
    public static final int SCROLL_SPEED = 4;
    public static final int SCROLL_DELAY = 5;
    public static final String GAME_NAME = "sampleboard";
    public static final int LINK_COLOR = 2252158;
    public static final int ITEM_COLOR = 4752036;
    public static final int ITEM_TEXT_COLOR = 0;
    public static final int BUTTON_COLOR = 14540253;
    public static final int ITEM_PADDING = 5;
    public static final int ITEM_SPACING = 5;
    public static final int MAX_ALPHA = 255;
    public static final int MAX_BYTE = 255;
    public static final int FADE_ALPHA = 120;
    public static final int FADE_STEP = 60;
    public static final int RETRIES = 3;
    public static final int BATCH_SIZE = 10;
    public static final int PROGRESS_MAX = 100;
    public static final int PROGRESS_FULL = 100;
    public static final int BRIGHTNESS = 100;
    public static final int SMALL_PADDING = 10;
    public static final int zeroOffset = 0;
    public static final int LIST_PADDING = 10;
    public static final String SENDING_SUFFIX = "_sending";
    public static final String SEARCHING_SUFFIX = "_pbsearching";
    public static final int FONT_SIZE = 18;
    public static final String THREAD_TAG = "MThr";
    public static final boolean USE_SSL = false;

    // Server configuration
    public static final String SERVER_HOST = "lobby.example";
    /**
     * The port is kept as a String, so any caller needing a number has to parse it.
     */
    public static final String cDEFAULT_SERVER_PORT = "7670";
    public static final boolean IS_LOCAL = false;
    public static final String defaultAmount = "5000";

    // Network configuration
    public static final int connectTimeoutMs = 30000;
    public static final int readTimeoutMs = 5000;

    public static final int MESSAGE_COLOR = 16777215;
    public static final int MESSAGE_HIGHLIGHT_COLOR = 16776960;
    public static final int MESSAGE_OFFSET_X = 0;
    public static final int MESSAGE_OFFSET_Y = 0;
    public static final boolean AUTO_LOGIN = false;
    public static final boolean SHOW_TIPS = true;
    public static final boolean SHOW_CHAT = true;
    public static final boolean GUEST_MODE = false;
    public static final int BONUS_COLOR = 16776960;
    public static final int PRIZE_COLOR = 16776960;

    /**
     * These nine payment identifiers are distinct lowercase tokens, so each can serve as a unique
     * key.
     */
    public static final String DEFAULT_PAYMENT_PAYSTREAM = "paystream";
    public static final String DEFAULT_PAYMENT_SMSCOIN = "smscoin";
    public static final String DEFAULT_PAYMENT_QIWI = "qiwi";
    public static final String PAYMENT_QIWI2 = "qiwi2";
    public static final String PAYMENT_WEBMONEY = "webmoney";
    public static final String PAYMENT_CARDS = "cards";
    public static final String DEFAULT_PAYMENT_TERMINALS = "terminals";
    public static final String PAYMENT_MOBPAY = "mobpay";
    public static final String PAYMENT_INETPAY = "inetpay";

    public static final String EMPTY_B = "";
    public static final String SESSION_KEY = "";
    public static final boolean AUTO_START2 = false;
    public static final String EMPTY_TEXT = "";
    public static final int LINE_WIDTH2 = 2;
    public static final int MIN_LEVEL = 0;
    public static final int blankValue = 0;
    public static final int MSG_ONE = 1;
    public static final String STR_0 = "";
    public static final boolean AUTO_START = false;
    public static final boolean USE_CACHE = false;
    public static final String EMPTY_S = "";
    public static final String EMPTY_TEXT_4 = "";
    public static final String EXTRA_PARAMS = "";
    public static final String marketName = "androidMarket";
    /**
     * getMarketUrl appends this id to its prefix, so changing it changes the generated store link.
     */
    public static final String APP_PACKAGE_ID = "com.example.client.android.app.sampleboard";
    public static final boolean MARKET_LINK_ENABLED = true;
    public static final int CLIENT_VERSION = 4121;

    // Colors
    public static final int NO_COLOR = -1;
    public static final int darkBlueColor = -15837555;
    public static final int accentColor = -52480;
    public static final int blueColor = -13408513;

    public static final int ICON_SCALE = 1;
    public static final int BUTTON_SCALE = 1;
    public static final int TEXT_SCALE = 1;
    public static final int BOARD_SCALE = 1;
    public static final int PANEL_SCALE = 1;
    public static final int disabledColor = 13421772;
    public static final boolean FULLSCREEN = false;
    public static final int BUTTON_WIDTH = 110;
    public static final int BASE_WIDTH = 480;
    public static final int TOUCH_SLOP = 20;
    public static final int MIN_ZOOM = 1;
    public static final boolean AVATARS_ENABLED = true;
    public static final boolean AVATAR_THUMBNAILS_ENABLED = true;
    public static final int AVATAR_BORDER = 2;
    public static final int AVATAR_PADDING = 5;
    public static final int AVATAR_BACKGROUND_COLOR = 13622261;
    public static final boolean CAPTURE_ENABLED = true;
    public static final boolean DEMO_MODE = false;
    public static final String CAPTURE_LOCATOR = "capture://video?width=640&height=480";
    public static final boolean videoCaptureEnabled = true;
    public static final int FPS = 25;
    public static final int MODE_OFF = 0;
    public static final String PHONE_NUMBER = "000000000000";
    public static final boolean encodePayload = false;
    public static final boolean VERIFY_ENABLED = true;
    public static final String ENCODED_DATA = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
    public static final int RELEASE_CHANNEL = 0;

    static {
        new StringBuffer("com.example.client.android.app.").append(GAME_NAME);
    }

    /**
     * Tablets get the full BASE_HEIGHT of 98. Other devices get two thirds of it in integer
     * arithmetic, multiplying first: 98 * 2 = 196, then 196 / 3 = 65 with the fraction dropped.
     */
    public static int getPanelHeight() {
        return DeviceInfo.isTablet() ? BASE_HEIGHT : BASE_HEIGHT * 2 / 3;
    }

    public static int getBaseHeight() {
        return BASE_HEIGHT;
    }

    /**
     * A cached width of zero or more wins. Otherwise the screen width is shifted right by two,
     * which is a quarter rounded down, so a 720-wide screen gives 180 and a 723-wide one also
     * gives 180.
     */
    public static int getCachedWidth() {
        return cachedWidth >= 0 ? cachedWidth :
            ScreenMetrics.from(ResourceKeys.instance).getWidth() >> 2;
    }

    /**
     * With no cached height the result repeats getCachedWidth, so by default the area is square,
     * for example 180 by 180 on a 720-wide screen. A height that has been set is used even when
     * the width is not.
     */
    public static int getCachedHeight() {
        return cachedHeight >= 0 ? cachedHeight : getCachedWidth();
    }

    public static String getMarketUrl() {
        // Builds the store link by concatenating a fixed scheme prefix with APP_PACKAGE_ID, making
        // a new string on each call.
        return "market://details?id=" + APP_PACKAGE_ID;
    }

    public static boolean isMarketLinkEnabled() {
        return MARKET_LINK_ENABLED;
    }

    /**
     * Checks only the prefix of marketName, so any name beginning with lowercase android counts;
     * with the current value the result is true.
     */
    public static boolean isAndroidMarket() {
        return marketName.startsWith("android");
    }

    public static boolean areAvatarsEnabled() {
        // Both the constant flag and the stored preference must be true. Because &&
        // short-circuits, the preference is read only while AVATARS_ENABLED is true. Boolean.TRUE
        // is passed as the fallback. The returned object is cast to Boolean and unboxed, so a
        // non-Boolean value throws ClassCastException and a null result throws
        // NullPointerException.
        return AVATARS_ENABLED && (Boolean) Preferences.getInstance().get("avatarsenabled", Boolean.TRUE);
    }

    public static boolean areAvatarThumbnailsEnabled() {
        // Follows the same pattern as areAvatarsEnabled but uses AVATAR_THUMBNAILS_ENABLED and its
        // own avatarthmbenabled preference, so thumbnails can be off while avatars stay on.
        return AVATAR_THUMBNAILS_ENABLED && (Boolean) Preferences.getInstance().get("avatarthmbenabled", Boolean.TRUE);
    }
}
