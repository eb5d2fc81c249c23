/*
 * Extends AppConfig with game-side constants for chat, messages, lists, clocks, color palettes and
 * game kinds, plus settings keys and a few getters that read them. Inherited statics such as
 * MAX_PLAYERS2 and BUTTON_WIDTH resolve from AppConfig. The Palette and GameKind objects are built
 * once, when the class is initialized, and are then shared by every reader. The getters read the
 * Settings singleton with a default for unset keys, so they reflect the current stored value on
 * each call. The class is final and cannot be subclassed further.
 */
package app.config;

public final class GameConfig extends AppConfig {

    public static final int CHAT_LIMIT = 10;
    public static final int CHAT_HISTORY = 5;
    public static final int CHAT_BG = 0xe00500;
    public static final int CHAT_FONT_SIZE = 0x58d0;
    public static final int CHAT_BORDER = 0x8000;
    public static final int chatAlpha = 0xff;

    public static final int CHAT_TEXT_COLOR = 0xefe4cb;

    public static final int chatPadding = UiDefaults.SECONDARY;

    public static final String showStatusesKey = "imchatshowstatuses";
    public static final String notifyPrivateKey = "imnotifyprivatemsgs";

    public static final int LOBBY_COLOR = 0xe7e9b8;

    public static final int MSG_TEXT_COLOR = 0xc3c589;
    public static final int BOARD_COLOR = 0xa2a780;
    public static final int MSG_LINK_COLOR = 0x7c8162;

    public static final int CLOCK_COLOR = 0x73c65;

    public static final int MSG_NONE = 0;
    /**
     * Alias of CHAT_TEXT_COLOR. Like CHAT_COLOR_ALT, MSG_FG_ALT and MSG_BORDER_ALT below, it
     * follows its source constant rather than holding its own value.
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

    public static final int BUFFER_SIZE = 0x40;
    public static final int MSG_FIVE = 5;
    /**
     * 0x1e is 30.
     */
    public static final int MSG_TIMEOUT = 0x1e;
    public static final int MSG_COLOR_Q = 0x3a494e;

    public static final String serverKey = "server";
    public static final String debugKey = "debug";

    public static final String PROTOCOL_VERSION = "280115";
    public static final String httpPrefix = "http://";

    /**
     * These keys embed the inherited MAX_PLAYERS2, giving "game_params6" and "game_filter6" today.
     * If MAX_PLAYERS2 changes, the keys change, and data stored under the old keys is no longer
     * found through them.
     */
    public static final String gameParamsKey = "game_params" + MAX_PLAYERS2;
    public static final String gameFilterKey = "game_filter" + MAX_PLAYERS2;

    public static final int MAX_RECENT = 10;
    public static final int MAX_FAVORITES = 5;
    public static final int MAX_HISTORY = 5;
    public static final int DEFAULT_PAGE = 0;

    /**
     * 0x15 is 21.
     */
    public static final int ROW_HEIGHT = 0x15;
    public static final int ICON_HEIGHT = 40;
    public static final int ICON_WIDTH = 50;
    public static final int LABEL_WHITE = 0xffffff;

    public static final int MAX_RESULTS = 5;
    public static final int MAX_SEARCH = 5;

    public static final boolean SORT_ASCENDING = true;

    public static final int BG_WHITE_ALT = 0xffffff;

    public static final String [] ORDINARY_KINDS = { "ordinary" };
    public static final String [] ordinaryKeys = { "_ordinary" };

    public static final int DEFAULT_GAME_KIND = GameTypes.DEFAULT;


    /**
     * Integer.MAX_VALUE. Adding anything positive to it wraps to a negative int, so compare
     * against it rather than adding to it.
     */
    public static final int noLimit = Integer.MAX_VALUE;

    public static final int TIMER_COLOR = 0x2b5577;
    public static final int MIN_SCORE = 0;

    public static final int SCORE_COLOR = 0xa4a4a4;

    public static final int TEXT_COLOR_WHITE = 0xffffff;
    public static final int PADDING_SMALL = 7;
    public static final int SUCCESS_COLOR = 0xff00;

    public static final int CAUTION_COLOR = 0xffff00;
    public static final int ERROR_RED = 0xff0000;
    
    public static final int SCREEN_WIDTH = 320;
    public static final int LAYOUT_HEIGHT = 390;

    public static final boolean ANIMATE2 = true;
    public static final int TICK_COUNT = 0x5;
    /**
     * 0xea60 is 60000. POLL_INTERVAL below, 0x12c, is 300 as a long.
     */
    public static final int REFRESH_MS = 0xea60;
    public static final long POLL_INTERVAL = 0x12c;
    public static final long tickMs = 1000;

    public static final int BACKGROUND_WHITE = 0xffffff;

    public static final int CLOCK_YELLOW = 0xffff00;
    public static final int CLOCK_GREY = 0xaaaaaa;
    /**
     * Copies AppConfig.BUTTON_WIDTH, currently 44. The explicit qualifier has the same effect as
     * the inherited name.
     */
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
    public static final int warmColor = 0xffd200;
    public static final int CLOCK_BLUE = 0x858585;
    public static final int CLOCK_TWO = 2;

    /**
     * CLOCK_COLOR_ALT and CLOCK_ALT_ORANGE both follow warmColor, and CLOCK_ALT_BLUE follows
     * CLOCK_BLUE.
     */
    public static final int CLOCK_COLOR_ALT = warmColor;
    public static final int CLOCK_TWO_B = 2;
    public static final int CLOCK_TWO_C = 2;
    public static final int CLOCK_TWO_D = 2;
    public static final int CLOCK_TWO_E = 2;
    public static final int CLOCK_ONE = 1;
    public static final int CLOCK_ONE_B = 1;
    public static final int CLOCK_ONE_C = 1;
    public static final int CLOCK_ONE_D = 1;
    public static final int CLOCK_FIVE = 5;

    public static final int CLOCK_ONE_E = 1;
    public static final int CLOCK_ONE_F = 1;
    public static final int CLOCK_ONE_G = 1;
    public static final int CLOCK_ONE_H = 1;
    public static final int CLOCK_TEN = 10;
    public static final int CLOCK_ALT_BLUE = CLOCK_BLUE;
    public static final int CLOCK_ALT_ORANGE = warmColor;
    public static final int CLOCK_AMBER = 0xffc438;
    public static final int CLOCK_PURPLE = 0x2f333e;
    public static final int CLOCK_ZERO = 0;

    /**
     * Each palette instance is created once and shared. Code that mutates one would affect every
     * user of that constant.
     */
    public static final Palette DEFAULT_THEME = new ThreeColorPalette(0xc3c8cf, 0xa9b1ba, 0x8d97a2);
    public static final Palette STYLE_BLITZ = new SingleColorPalette(0x1a6688);

    public static final Palette STYLE_RAPID = new SingleColorPalette(0xa4454);
    public static final Palette STYLE_BULLET = new SingleColorPalette(0x34505a);
    public static final Palette themeGold = new SingleColorPalette(0x1f424f);

    public static final Palette STYLE_CUSTOM = new SingleColorPalette(0x1e5e2d);
    public static final Palette STYLE_DEFAULT = new SingleColorPalette(0x61737b);

    public static final boolean ALLOW_RESIGN = true;

    public static final boolean ALLOW_DRAW = true;

    /**
     * Reads notifyPrivateKey and treats an unset key as TRUE. A stored value that is not a Boolean
     * makes the cast throw.
     */
    public static boolean isNotifyPrivateMessages() {
        return ((Boolean) Settings.getInstance().get(
            GameConfig.notifyPrivateKey, Boolean.TRUE)).booleanValue();
    }
    
    /**
     * Built on every call, so it reflects the current UserInfo name. Java string concatenation
     * renders a null name as "null".
     */
    public static final String getYouAreText() {
        return "_youare " + UserInfo.getName();
    }
    public static boolean isInviteFromFriendsAllowed() {
        // Unlike the other getters, the default here comes from SettingDefaults.BOOLEAN rather
        // than a literal TRUE.
        return ((Boolean) Settings.getInstance().get("_allowinvitefromfriends", SettingDefaults.BOOLEAN)).booleanValue();
    }

    /**
     * Pairs each numeric kind id, 6 and 7, with its label key. The array order is the order in
     * which the two kinds are stored.
     */
    public static final GameKind[] gameKinds = {
        new GameKind(6, "_gamekindclassic"),
        new GameKind(7, "_gamekindfischer")
    };
}
