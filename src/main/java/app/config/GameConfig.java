/*
 * Adds table, chat, clock and lobby settings on top of AppConfig, whose constants it inherits and
 * in places reuses, such as MAX_PLAYERS2 in two key strings and BUTTON_WIDTH. Most members are
 * compile-time constants. The StringBuffer-built keys, the arrays and the ColorTheme objects are
 * instead created once when the class initialises and are shared by every caller. Three static
 * methods read state at call time: one appends Session.getUserName() to "_youare ", and
 * StringBuffer writes "null" if that name is null; the other two read Boolean preferences with
 * fallbacks of PreferenceDefaults.ALLOW_INVITE_FROM_FRIENDS and Boolean.TRUE.
 */
package app.config;

public final class GameConfig extends AppConfig {
    public static final int CHAT_LIMIT = 10;
    public static final int CHAT_HISTORY = 5;
    public static final int CHAT_BG = 14681344;
    public static final int CHAT_FONT_SIZE = 0x58d0;
    public static final int CHAT_BORDER = 0x8000;
    public static final int chatAlpha = 255;
    public static final int CHAT_TEXT_COLOR = 15721675;
    public static final int chatPadding = 8;

    public static final String showStatusesKey = "imchatshowstatuses";
    public final static String notifyPrivateKey = "imnotifyprivatemsgs";

    public static final int LOBBY_COLOR = 15198648;
    public static final int MSG_TEXT_COLOR = 12830089;
    public static final int BOARD_COLOR = 10659712;

    public static final int MSG_LINK_COLOR = 8159586;
    public static final int CLOCK_COLOR = 474213;
    public static final int MSG_NONE = 0;
    /**
     * Alias of CHAT_TEXT_COLOR, so it always holds the same value.
     */
    public static final int defaultChatColor = CHAT_TEXT_COLOR;
    public static final boolean MSG_ENABLED = false;
    public static final int MSG_ONE = 1;
    /**
     * MSG_ONE_C copies MSG_ONE, so all four MSG_ONE names equal 1.
     */
    public final static int MSG_ONE_B = 1,
            MSG_ONE_C = MSG_ONE, MSG_ONE_D = 1;

    /**
     * These three are aliases of CHAT_BG, CHAT_FONT_SIZE and CHAT_BORDER and always hold their
     * sources' values.
     */
    public static final int CHAT_COLOR_ALT = CHAT_BG;
    public static final int MSG_FG_ALT = CHAT_FONT_SIZE;
    public static final int MSG_BORDER_ALT = CHAT_BORDER;

    public static final boolean MSG_FLAG = false;
    public static final int BUFFER_SIZE = 64;
    public static final int MSG_FIVE = 5;

    public static final int MSG_TIMEOUT = 30;
    public static final int MSG_COLOR_Q = 3819854;

    public static final String serverKey = "server";
    public static final String debugKey = "debug";
    public static final String PROTOCOL_VERSION = "280115";
    public static final String httpPrefix = "http://";
    /**
     * These are not compile-time constants. StringBuffer runs when the class initialises and
     * appends MAX_PLAYERS2 (6), giving "game_params6" here and "game_filter6" on the next line.
     * Changing MAX_PLAYERS2 changes both strings, so anything matched against the old strings
     * stops matching.
     */
    public static final String gameParamsKey = new StringBuffer("game_params").append(MAX_PLAYERS2).toString();
    public static final String gameFilterKey = new StringBuffer("game_filter").append(MAX_PLAYERS2).toString();

    public static final int MAX_RECENT = 10;
    public static final int MAX_FAVORITES = 5;
    public static final int MAX_HISTORY = 5;
    public static final int DEFAULT_PAGE = 0;
    public static final boolean SORT_ASCENDING = true;

    public static final int ROW_HEIGHT = 21;
    public static final int ICON_HEIGHT = 60;
    public static final int ICON_WIDTH = 90;

    public static final int LABEL_WHITE = 16777215;
    public static final int MAX_RESULTS = 5;
    public static final int MAX_SEARCH = 5;
    public static final int BG_WHITE_ALT = 16777215;

    /**
     * final fixes only the array references. The single elements, "ordinary" and "_ordinary", can
     * still be reassigned through these public fields.
     */
    public final static String[] ORDINARY_KINDS = {"ordinary"};
    public final static String[] ordinaryKeys = {"_ordinary"};
    public final static int DEFAULT_GAME_KIND = IndexConstants.DEFAULT_INDEX;

    /**
     * Integer.MAX_VALUE is 2147483647, and adding any positive amount to it wraps to a negative
     * int, so compare against it rather than doing arithmetic with it.
     */
    public final static int noLimit = Integer.MAX_VALUE;

    public final static int TIMER_COLOR = 2839927;
    public final static int MIN_SCORE = 0;
    public final static int SCORE_COLOR = 10790052;
    public final static int TEXT_COLOR_WHITE = 0xffffff;
    public final static int PADDING_SMALL = 10;
    public final static int SUCCESS_COLOR = 0x00ff00;
    public final static int CAUTION_COLOR = 0xffff00;
    public final static int ERROR_RED = 0xff0000;
    public final static int SCREEN_WIDTH = 480; // Screen Width
    /** The table screen behind its panels, the chat's look and the command buttons' row. */
    public final static int LAYOUT_COLOR = 0xC8E6C9;
    public final static boolean CHAT_BACKGROUND_ENABLED = false;
    /**
     * Left and right reuse chatPadding (8) while top and bottom are fixed at 4, so changing
     * chatPadding widens only the sides.
     */
    public final static int CHAT_PADDING_LEFT = chatPadding, CHAT_PADDING_TOP = 4, CHAT_PADDING_RIGHT = chatPadding,
            CHAT_PADDING_BOTTOM = 4;
    public final static int BUTTON_ROW_HEIGHT = 48;
    public final static int DEAL_PANEL_SPACING = 8;
    public final static int LAYOUT_HEIGHT = 586; // Layout Height
    public final static boolean ANIMATE2 = true;
    public final static int TICK_COUNT = 5;
    public static final int REFRESH_MS = 60000;
    /**
     * A long, like tickMs, but with no unit in its name.
     */
    public static final long POLL_INTERVAL = 300;

    /**
     * Built once at class initialisation. Each GameKind pairs a number with a key string, and the
     * classic entry comes before the fischer one. final does not stop elements from being
     * replaced.
     */
    public final static GameKind[] gameKinds =
    {
        new GameKind(6, "_gamekindclassic"),
        new GameKind(7, "_gamekindfischer")};

    public static final long tickMs = 1000; // 1 s

    public static final int BACKGROUND_WHITE = 0xffffff;
    public static final int CLOCK_YELLOW = 16776960;
    public static final int CLOCK_GREY = 11184810;
    /**
     * Copies AppConfig.BUTTON_WIDTH, which is 76.
     */
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
    public static final int warmColor = 16765440;
    public static final int CLOCK_BLUE = 8750469;
    public static final int CLOCK_TWO = 2;
    /**
     * CLOCK_COLOR_ALT and CLOCK_ALT_ORANGE both follow warmColor.
     */
    public static final int CLOCK_COLOR_ALT = warmColor;
    public final static int CLOCK_TWO_B = 2;
    public static final int CLOCK_TWO_C = CLOCK_TWO;
    public final static int CLOCK_TWO_D = 2, CLOCK_TWO_E = 2;
    public static final int CLOCK_ONE = 1;
    public static final int CLOCK_ONE_B = 1;
    public static final int CLOCK_ONE_C = CLOCK_ONE;
    public final static int CLOCK_ONE_D = 1, CLOCK_FIVE = 5;
    public final static int CLOCK_TEN = 10;
    public final static int CLOCK_ALT_BLUE = CLOCK_BLUE;
    public final static int CLOCK_ALT_ORANGE = warmColor;
    public final static int CLOCK_AMBER = 16761912;
    public final static int CLOCK_PURPLE = 3093310;
    public final static int CLOCK_ONE_E = CLOCK_ONE;
    public final static int CLOCK_ONE_F = 1, CLOCK_ONE_G = 1, CLOCK_ONE_H = 1;
    public final static int CLOCK_ZERO = 0;
    /**
     * Theme objects are created once at class initialisation, and the same instances go to every
     * caller. The default takes three colour values, while each style below takes one.
     */
    public static final ColorTheme DEFAULT_THEME = new TriColorTheme(12830927, 11121082, 9279394);

    public final static ColorTheme STYLE_BLITZ = new SingleColorTheme(1730184),
            STYLE_RAPID = new SingleColorTheme(672852),
            STYLE_BULLET = new SingleColorTheme(3428442),
            themeGold = new SingleColorTheme(2048591);
    public static final ColorTheme STYLE_CUSTOM = new SingleColorTheme(1990189),
            STYLE_DEFAULT = new SingleColorTheme(6386555);

    /**
     * Both permissions are fixed to true at compile time.
     */
    public final static boolean
            ALLOW_RESIGN = true,
            ALLOW_DRAW = true;

    /** @return player's "you are" label */
    public final static String getYouAreText() { return new StringBuffer("_youare ").append(Session.getUserName()).toString();  }
    /** @return true if player allows invite from friends */
    public static boolean isInviteFromFriendsAllowed() { return (Boolean) Preferences.getInstance().get("_allowinvitefromfriends",
            PreferenceDefaults.ALLOW_INVITE_FROM_FRIENDS); }

    /** @return true if private message notifications are enabled */
    public static boolean isNotifyPrivateMessages() { return (Boolean) Preferences.getInstance().get(notifyPrivateKey, Boolean.TRUE); }

}
