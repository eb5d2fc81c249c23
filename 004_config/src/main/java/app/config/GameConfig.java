/*
 * Extends AppConfig with game, chat, lobby and clock settings, so callers reach both sets of
 * constants through this final class. Most members are constants. gameParamsKey, gameFilterKey and
 * the Palette objects are built once when the class initializes, and the two keys take their
 * suffix from AppConfig.MAX_PLAYERS2. The static helpers either read user preferences from
 * Display, with a default when nothing is stored, or build a label from Balance.getCurrent() on
 * each call.
 */
package app.config;

public final class GameConfig extends AppConfig {

    // Game Kinds
    public static final GameKind[] gameKinds = {
        new GameKind(6, "_gamekindclassic"),
        new GameKind(7, "_gamekindfischer")
    };

    // Limits
    public  static final int CHAT_LIMIT = 10;
    public  static final int CHAT_HISTORY = 5;

    // Chat Settings
    public  static final int CHAT_BG = 0xE00500;
    public  static final int CHAT_FONT_SIZE = 0x58D0;
    public  static final int CHAT_BORDER = 0x8000;
    public  static final int chatAlpha = 0xFF;
    public  static final int CHAT_TEXT_COLOR = 0xEFE4CB;
    public  static final int chatPadding = 8;
    /**
     * These are keys for settings kept in Display; notifyPrivateKey is the one
     * isNotifyPrivateMessages reads below.
     */
    public  static final String showStatusesKey = "imchatshowstatuses";
    public  static final String notifyPrivateKey = "imnotifyprivatemsgs";
    public  static final int LOBBY_COLOR = 0xE7E9B8;
    public  static final int MSG_TEXT_COLOR = 0xC3C589;
    public  static final int BOARD_COLOR = 0xA2A780;
    public  static final int MSG_LINK_COLOR = 0x7C8162;
    public  static final int CLOCK_COLOR = 0x073C65;

    public   static boolean isNotifyPrivateMessages() {
            // Returns true when nothing is stored under the key, because Boolean.TRUE is passed as
            // the default. A stored value that is not a Boolean makes the cast throw
            // ClassCastException.
            return ((Boolean) Display.getInstance().getValue(notifyPrivateKey, Boolean.TRUE)).booleanValue();
        }

    public static final int MSG_NONE = 0;
    /**
     * Aliases CHAT_TEXT_COLOR, so the default chat color follows any change to that constant.
     */
    public  static final int defaultChatColor = CHAT_TEXT_COLOR;
    public static final boolean MSG_ENABLED = false;
    public static final int MSG_ONE = 1;
    public static final int MSG_ONE_B = 1;
    public static final int MSG_ONE_C = 1;
    public static final int MSG_ONE_D = 1;
    /**
     * These _ALT names alias the chat constants, so MSG_FG_ALT holds CHAT_FONT_SIZE, 0x58D0, and
     * each pair changes together.
     */
    public static final int CHAT_COLOR_ALT = CHAT_BG;
    public static final int MSG_FG_ALT = CHAT_FONT_SIZE;
    public static final int MSG_BORDER_ALT = CHAT_BORDER;
    public static final boolean MSG_FLAG = false;
    public static final int BUFFER_SIZE = 0x40;
    public static final int MSG_FIVE = 5;
    public static final int MSG_TIMEOUT = 30;
    public static final int MSG_DARK_COLOR = 0x3A494E;

    // Settings Keys
    public static final String serverKey = "server";
    public static final String debugKey = "debug";
    public static final String PROTOCOL_VERSION = "280115";

    // Strings
    public   static final String httpPrefix = "http://";

    /**
     * Building the key with StringBuffer makes it an ordinary static value rather than a
     * compile-time constant. It is computed when GameConfig initializes: "game_params" plus
     * MAX_PLAYERS2, 6, gives game_params6. Changing MAX_PLAYERS2 renames both keys, so values
     * saved under the earlier names are no longer read through them.
     */
    public static final String gameParamsKey = new StringBuffer("game_params").append(MAX_PLAYERS2).toString();
    public static final String gameFilterKey = new StringBuffer("game_filter").append(MAX_PLAYERS2).toString();

    // Limits
    public  static final int MAX_RECENT = 10;
    public  static final int MAX_FAVORITES = 5;
    public  static final int MAX_HISTORY = 5;
    public  static final int DEFAULT_PAGE = 0;
    public static final int ROW_HEIGHT = 0x15;
    public static final int ICON_HEIGHT = 0x60;
    public static final int ICON_WIDTH = 0x7D;
    public static final int LABEL_WHITE = 0xFFFFFF;
    public static final int MAX_RESULTS = 5;
    public static final int MAX_SEARCH = 5;
    public  static final boolean SORT_ASCENDING = true;
    public static final int BG_WHITE_ALT = 0xFFFFFF;

    public static final String[] ORDINARY_KINDS = {"ordinary"};
    public static final String[] ordinaryKeys = {"_ordinary"};
    public   static final int DEFAULT_GAME_KIND = Resources2.GAME_KIND;

    // Constants
    public static final int noLimit = Integer.MAX_VALUE;
    public static final int TIMER_COLOR = 0x2B5577;
    public static final int MIN_SCORE = 0;
    public static final int SCORE_COLOR = 0xA4A4A4;
    public static final int TEXT_COLOR_WHITE = 0xFFFFFF;
    public static final int PADDING_SMALL = 10;
    public  static final int SUCCESS_COLOR = 0xFF00;
    public  static final int CAUTION_COLOR = 0xFFFF00;
    public static final int ERROR_RED = 0xFF0000;
    /**
     * 0x438 is 1080, the width given in SCREEN_RESOLUTION, and 0x5F0 is 1520.
     */
    public static final int SCREEN_WIDTH = 0x438;
    public static final int LAYOUT_HEIGHT = 0x5F0;
    public static final boolean ANIMATE2 = true;
    public final static int TICK_COUNT = 5;
    /**
     * 60000 milliseconds is one minute; the two intervals below are longs, so they can be used
     * with long arithmetic without a cast.
     */
    public static final int REFRESH_MS = 60000;
    public final static long POLL_INTERVAL = 300L;
    public final static long ANIM_INTERVAL_MS = 1000L;

    //Colors
    public static final int BACKGROUND_WHITE = 0xFFFFFF;
    public static final int CLOCK_YELLOW = 0xFFFF00;
    public static final int CLOCK_GREY = 0xAAAAAA;
    /**
     * Copies AppConfig.BUTTON_WIDTH, 150, so both names stay equal.
     */
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
    public static final int warmColor = 0xFFD200;
    public static final int CLOCK_BLUE = 0x858585;
    public static final int CLOCK_TWO = 0x2;
    /**
     * CLOCK_COLOR_ALT and CLOCK_ALT_ORANGE both alias warmColor, and CLOCK_ALT_BLUE aliases
     * CLOCK_BLUE.
     */
    public static final int CLOCK_COLOR_ALT = warmColor;
    public static final int CLOCK_TWO_B = 0x2;
    public static final int CLOCK_TWO_C = 0x2;
    public static final int CLOCK_TWO_D = 0x2;
    public static final int CLOCK_TWO_E = 0x2;
    public static final int CLOCK_ONE = 0x1;
    public static final int CLOCK_ONE_B = 0x1;
    public static final int CLOCK_ONE_C = 0x1;
    public static final int CLOCK_ONE_D = 0x1;
    public static final int CLOCK_FIVE = 0x5;
    public static final int CLOCK_ONE_E = 0x1;
    public static final int CLOCK_ONE_F = 0x1;
    public static final int CLOCK_ONE_G = 0x1;
    public static final int CLOCK_ONE_H = 0x1;
    public static final int CLOCK_TEN = 0xA;
    public static final int CLOCK_ALT_BLUE = CLOCK_BLUE;
    public static final int CLOCK_ALT_ORANGE = warmColor;
    public static final int CLOCK_AMBER = 0xFFC438;
    public static final int CLOCK_PURPLE = 0x2F333E;
    public static final int CLOCK_ZERO = 0;

    /**
     * Each palette is a single shared instance created during GameConfig's static initialization,
     * so every reader gets the same object.
     */
    public static final Palette DEFAULT_THEME = new ThreeColorPalette(0xC3C8CF, 0xA9B1BA, 0x8D97A2);

    /**
     * The time-control styles each wrap one color, unlike the three-color default theme above.
     */
    public static final Palette STYLE_BLITZ = new SingleColorPalette(0x1A6688);
    public static final Palette STYLE_RAPID = new SingleColorPalette(0x0A4454);
    public static final Palette STYLE_BULLET = new SingleColorPalette(0x34505A);
    public static final Palette themeGold = new SingleColorPalette(0x1F424F);
    public static final Palette STYLE_CUSTOM = new SingleColorPalette(0x1E5E2D);
    public static final Palette STYLE_DEFAULT = new SingleColorPalette(0x61737B);

    public static final boolean ALLOW_RESIGN = true;
    public static final boolean ALLOW_DRAW = true;

  public static final String getYouAreText() {
        // A new string is built on every call, so it reflects the balance at that moment: "_youare
        // " followed by whatever StringBuffer.append renders for Balance.getCurrent().
        return new StringBuffer("_youare ").append(Balance.getCurrent()).toString();
    }

    public static boolean isInviteFromFriendsAllowed() {
        // Falls back to Preferences.ENABLED when nothing is stored. Because the result is cast to
        // Boolean, that default must itself be a Boolean or the cast throws.
        return ((Boolean) Display.getInstance().getValue("_allowinvitefromfriends", Preferences.ENABLED)).booleanValue();
    }

}
