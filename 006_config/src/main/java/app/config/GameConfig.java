/*
 * Extends AppConfig with game and chat settings: colors, limits, timing values, setting keys,
 * color palettes and the list of game kinds, all reachable through this final class alongside the
 * inherited constants. Two storage keys are built at class initialization from the inherited
 * MAX_PLAYERS2. The palettes and game kinds are object instances created once and shared by every
 * reader. The static methods read stored settings or the current balance text on each call, and
 * nothing here caches their results.
 */
package app.config;

/**
 * Game configuration settings.
 */
public final class GameConfig extends AppConfig {
    public static final int CHAT_LIMIT = 10;

    public static final int CHAT_HISTORY = 5;

    public static final int CHAT_BG = 0xE00500;

    public static final int CHAT_FONT_SIZE = 0x58D0;

    public static final int CHAT_BORDER = 0x8000;

    public static final int chatAlpha = 255;

    public static final int CHAT_TEXT_COLOR = 0xEFE4CB;

    /**
     * This takes its value from Resources.TEXT_COLOR, a different source field from the one behind
     * AppConfig.DEFAULT_FONT.
     */
    public static final int chatPadding = Resources.TEXT_COLOR;

    public static final String showStatusesKey = "imchatshowstatuses";

    public static final String notifyPrivateKey = "imnotifyprivatemsgs";

    public static final int LOBBY_COLOR = 0xE7E9B8;

    public static final int MSG_TEXT_COLOR = 0xC3C589;

    public static final int BOARD_COLOR = 0xA2A780;

    public static final int MSG_LINK_COLOR = 0x7C8162;

    public static final int CLOCK_COLOR = 0x073C65;

    public static final int MSG_NONE = 0;

    /**
     * defaultChatColor and the _ALT constants below are aliases fixed at compile time, so editing
     * a source constant changes its alias too once readers are recompiled.
     */
    public static final int defaultChatColor = CHAT_TEXT_COLOR;

    public static final boolean MSG_ENABLED = false;

    public static final int MSG_ONE = 1;

    public static final int MSG_ONE_B = 1;

    public static final int MSG_ONE_C = 1;

    public static final int MSG_ONE_D = 1;

    public static final int CHAT_COLOR_ALT = CHAT_BG;

    public static final int MSG_FG_ALT = CHAT_FONT_SIZE;

    public static final int MSG_BORDER_ALT = CHAT_BORDER;

    public static final boolean MSG_FLAG = false;

    public static final int BUFFER_SIZE = 64;

    public static final int MSG_FIVE = 5;

    public static final int MSG_TIMEOUT = 30;

    public static final int MSG_COLOR_Q = 0x3A494E;

    /** Key for storing application server setting. */
    public static final String serverKey = "server";

    /** Key for storing general debug setting of devices. */
    public static final String debugKey = "debug";

    public static final String PROTOCOL_VERSION = "280115";

    public static final String httpPrefix = "http://";

    /**
     * The key is built from a prefix and MAX_PLAYERS2; with MAX_PLAYERS2 = 6 this gives
     * game_params6, and gameFilterKey below gives game_filter6. Changing MAX_PLAYERS2 therefore
     * changes both key strings.
     */
    public static final String gameParamsKey = new StringBuffer().append("game_params").append(
            MAX_PLAYERS2).toString();

    public static final String gameFilterKey = new StringBuffer().append("game_filter").append(
            MAX_PLAYERS2).toString();

    public static final int MAX_RECENT = 10;

    public static final int MAX_FAVORITES = 5;

    public static final int MAX_HISTORY = 5;

    public static final int DEFAULT_PAGE = 0;

    public static final int ROW_HEIGHT = 21;

    public static final int ICON_HEIGHT = 22;

    public static final int ICON_WIDTH = 50;

    public static final int LABEL_WHITE = 0xFFFFFF;

    public static final int MAX_RESULTS = 5;

    public static final int MAX_SEARCH = 5;

    public static final boolean SORT_ASCENDING = true;

    public static final int BG_WHITE_ALT = 0xFFFFFF;

    /**
     * final fixes only the array reference. Any caller can still replace elements, and every
     * reader sees the change; the same holds for ordinaryKeys and gameKinds.
     */
    public static final String[] ORDINARY_KINDS = { "ordinary" };

    public static final String[] ordinaryKeys = { "_ordinary" };

    public static final int DEFAULT_GAME_KIND = Resources2.DEFAULT_KIND;

    /**
     * Adding any positive amount to this overflows to a negative int, so comparisons against it
     * must not add to it first.
     */
    public static final int noLimit = Integer.MAX_VALUE;

    public static final int TIMER_COLOR = 0x2B5577;

    public static final int MIN_SCORE = 0;

    public static final int SCORE_COLOR = 0xA4A4A4;

    public static final int TEXT_COLOR_WHITE = 0xFFFFFF;

    public static final int PADDING_SMALL = 5;

    public static final int SUCCESS_COLOR = 0x00FF00;

    public static final int CAUTION_COLOR = 0xFFFF00;

    public static final int ERROR_RED = 0xFF0000;

    /**
     * 0xF0 is 240, and LAYOUT_HEIGHT below, 0x111, is 273.
     */
    public static final int SCREEN_WIDTH = 0xF0;

    public static final int LAYOUT_HEIGHT = 0x111;

    public static final boolean ANIMATE2 = true;

    public static final int TICK_COUNT = 5;

    /**
     * 0xEA60 is 60000, which is one minute if read as milliseconds.
     */
    public static final int REFRESH_MS = 0xEA60;

    /**
     * POLL_INTERVAL and tickMs are long, so expressions combining them with ints are computed in
     * 64 bits.
     */
    public static final long POLL_INTERVAL = 300;

    public static final long tickMs = 1000;

    public static final int BACKGROUND_WHITE = 0xFFFFFF;

    public static final int CLOCK_YELLOW = 0xFFFF00;

    public static final int CLOCK_GREY = 0xAAAAAA;

    /**
     * An alias of the inherited BUTTON_WIDTH, 32.
     */
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;

    public static final int warmColor = 0xFFD200;

    public static final int CLOCK_BLUE = 0x858585;

    /**
     * 2 * 1 and 1 * 1 are constant expressions folded at compile time, so these constants are
     * plain 2 and 1.
     */
    public static final int CLOCK_TWO = 2 * 1;

    public static final int CLOCK_COLOR_ALT = warmColor;

    public static final int CLOCK_TWO_B = 2 * 1;

    public static final int CLOCK_TWO_C = 2 * 1;

    public static final int CLOCK_TWO_D = 2 * 1;

    public static final int CLOCK_TWO_E = 2 * 1;

    public static final int CLOCK_ONE = 1 * 1;

    public static final int CLOCK_ONE_B = 1 * 1;

    public static final int CLOCK_ONE_C = 1 * 1;

    public static final int CLOCK_ONE_D = 1 * 1;

    public static final int CLOCK_FIVE = 5;

    public static final int CLOCK_ONE_E = 1 * 1;

    public static final int CLOCK_ONE_F = 1 * 1;

    public static final int CLOCK_ONE_G = 1 * 1;

    public static final int CLOCK_ONE_H = 1 * 1;

    public static final int CLOCK_TEN = 10;

    public static final int CLOCK_ALT_BLUE = CLOCK_BLUE;

    public static final int CLOCK_ALT_ORANGE = warmColor;

    public static final int CLOCK_AMBER = 0xFFC438;

    public static final int CLOCK_PURPLE = 0x2F333E;

    public static final int CLOCK_ZERO = 0;

    /**
     * Each palette is one instance built during class initialization and shared by every reader.
     * DEFAULT_THEME takes three colors; the others take one each.
     */
    public static final Palette DEFAULT_THEME = new ThreeColorPalette(0xC3C8CF, 0xA9B1BA,
            0x8D97A2);

    public static final Palette STYLE_BLITZ = new SingleColorPalette(0x1A6688);

    public static final Palette STYLE_RAPID = new SingleColorPalette(0x0A4454);

    public static final Palette STYLE_BULLET = new SingleColorPalette(0x34505A);

    public static final Palette themeGold = new SingleColorPalette(0x1F424F);

    public static final Palette STYLE_CUSTOM = new SingleColorPalette(0x1E5E2D);

    public static final Palette STYLE_DEFAULT = new SingleColorPalette(0x61737B);

    public static final boolean ALLOW_RESIGN = true;
    public static final boolean ALLOW_DRAW = true;

    /**
     * Two entries with ids 6 and 7, each paired with a key string; array order is the order
     * readers see.
     */
    public static final GameKind[] gameKinds = { new GameKind(6, "_gamekindclassic"),
            new GameKind(7, "_gamekindfischer") };

    public static boolean isNotifyPrivateMessages() {
        // This reads the setting stored under notifyPrivateKey on each call, with Boolean.TRUE
        // passed alongside. A non-Boolean result makes the cast throw ClassCastException.
        return ((Boolean) Display.getInstance().getSetting(notifyPrivateKey, Boolean.TRUE)).booleanValue();
    }

    public static final String getYouAreText() {
        // Builds a new string on each call: the fixed text with a trailing space, then the current
        // balance display text.
        return new StringBuffer().append("_youare ").append(Balance.getDisplayText()).toString();
    }

    public static boolean isInviteFromFriendsAllowed() {
        // Unlike the other getters, this one uses a literal key and passes
        // Preferences.DEFAULT_VALUE as the second argument. The cast requires whatever getSetting
        // returns to be a Boolean.
        return ((Boolean) Display.getInstance().getSetting("_allowinvitefromfriends", Preferences.DEFAULT_VALUE)).booleanValue();
    }

}
