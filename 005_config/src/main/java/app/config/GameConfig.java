package app.config;

/**
 * Game-specific configuration extending the base {@link AppConfig}.
 *
 * <p>Contains theme palettes, clock color schemes, game kind definitions,
 * layout dimensions and various game mode flags.
 *
 * @see AppConfig
 */
public final class GameConfig extends AppConfig {

    /** Game style keys: classic(6) and fischer(7). */
    public static final GameKind[] gameKinds = {
        new GameKind(6, "_gamekindclassic"),
        new GameKind(7, "_gamekindfischer")
    };

    /** Maximum chat message length */
    public static final int CHAT_LIMIT = 10;
    /** Maximum chat history entries */
    public static final int CHAT_HISTORY = 5;
    /** Chat panel background color */
    public static final int CHAT_BG = 0xE00500;
    /** Chat panel color */
    public static final int CHAT_FONT_SIZE = 0x58d0;
    /** Chat border color */
    public static final int CHAT_BORDER = 0x8000;
    /** Chat text alpha */
    public static final int chatAlpha = 255;
    /** Chat text color */
    public static final int CHAT_TEXT_COLOR = 0xEFE4CB;
    /** Chat padding in pixels */
    public static final int chatPadding = 8;
    /** IM chat show statuses preference key */
    public static final String showStatusesKey = "imchatshowstatuses";
    /** IM notify private messages preference key */
    public static final String notifyPrivateKey = "imnotifyprivatemsgs";
    /** Lobby background color */
    public static final int LOBBY_COLOR = 0xE7E9B8;
    /** Message text color */
    public static final int MSG_TEXT_COLOR = 0xC3C589;
    /** Board square color */
    public static final int BOARD_COLOR = 0xA2A780;
    /** Link text color in messages */
    public static final int MSG_LINK_COLOR = 0x7C8162;
    /** Clock panel color */
    public static final int CLOCK_COLOR = 0x73C65;
    /** No message indicator */
    public static final int MSG_NONE = 0;
    /** Default chat text color */
    public static final int defaultChatColor = CHAT_TEXT_COLOR;
    /** Whether messaging is enabled */
    public static final boolean MSG_ENABLED = false;
    /** Message mode: show all */
    public static final int MSG_ONE = 1;
    /** Message mode: show friends */
    public static final int MSG_ONE_B = 1;
    /** Message mode: show none */
    public static final int MSG_ONE_C = 1;
    /** Message mode: show none (alternate) */
    public static final int MSG_ONE_D = 1;
    /** Alternate chat color */
    public static final int CHAT_COLOR_ALT = CHAT_BG;
    /** Message foreground alternate color */
    public static final int MSG_FG_ALT = CHAT_FONT_SIZE;
    /** Message border alternate color */
    public static final int MSG_BORDER_ALT = CHAT_BORDER;
    /** Message flag */
    public static final boolean MSG_FLAG = false;
    /** Message buffer size */
    public static final int BUFFER_SIZE = 64;
    /** Five (value) */
    public static final int MSG_FIVE = 5;
    /** Message timeout */
    public static final int MSG_TIMEOUT = 30;
    /** Question mark color */
    public static final int MSG_COLOR_Q = 0x3A494E;
    /** Server name config key */
    public static final String serverKey = "server";
    /** Debug config key */
    public static final String debugKey = "debug";
    /** Protocol version string */
    public static final String PROTOCOL_VERSION = "280115";
    /** HTTP URL scheme prefix */
    public static final String httpPrefix = "http://";
    /** Game params preference key */
    public static final String gameParamsKey = new StringBuffer().append("game_params").append(AppConfig.MAX_PLAYERS2).toString();
    /** Game filter preference key */
    public static final String gameFilterKey = new StringBuffer().append("game_filter").append(AppConfig.MAX_PLAYERS2).toString();
    /** Maximum recent entries */
    public static final int MAX_RECENT = 10;
    /** Maximum favorites */
    public static final int MAX_FAVORITES = 5;
    /** Maximum history entries */
    public static final int MAX_HISTORY = 5;
    /** Default page number */
    public static final int DEFAULT_PAGE = 0;
    /** Row height in pixels */
    public static final int ROW_HEIGHT = 21;
    /** Icon height */
    public static final int ICON_HEIGHT = 68;
    /** Icon width */
    public static final int ICON_WIDTH = 90;
    /** White label color */
    public static final int LABEL_WHITE = 0xffffff;
    /** Maximum results per page */
    public static final int MAX_RESULTS = 5;
    /** Maximum search results */
    public static final int MAX_SEARCH = 5;
    /** Sort order ascending */
    public static final boolean SORT_ASCENDING = true;
    /** White background alternate */
    public static final int BG_WHITE_ALT = 0xffffff;
    /** Standard game kinds */
    public static final String[] ORDINARY_KINDS = {"ordinary"};
    /** Ordinary game resource keys */
    public static final String[] ordinaryKeys = {"_ordinary"};
    /** Default game kind */
    public static final int DEFAULT_GAME_KIND = Resources2.DEFAULT_ID;
    /** No rating limit */
    public static final int noLimit = Integer.MAX_VALUE;
    /** Timer panel color */
    public static final int TIMER_COLOR = 0x2B5577;
    /** Minimum score threshold */
    public static final int MIN_SCORE = 0;
    /** Score panel color */
    public static final int SCORE_COLOR = 0xA4A4A4;
    /** Text color white */
    public static final int TEXT_COLOR_WHITE = 0xffffff;
    /** Small padding in pixels */
    public static final int PADDING_SMALL = 10;
    /** Success text color (green) */
    public static final int SUCCESS_COLOR = 0xFF00;
    /** Caution text color (yellow) */
    public static final int CAUTION_COLOR = 0xFFFF00;
    /** Error text color (red) */
    public static final int ERROR_RED = 0xFF0000;
    /** Game screen width */
    public static final int SCREEN_WIDTH = 600;
    /** Layout height */
    public static final int LAYOUT_HEIGHT = 833;
    /** Whether animations are enabled */
    public static final boolean ANIMATE2 = true;
    /** Tick count for timers */
    public static final int TICK_COUNT = 5;
    /** Refresh interval in ms (60000 = 60s) */
    public static final int REFRESH_MS = 60000;
    /** Sleep interval for polling loops */
    public static final long POLL_INTERVAL = 300L;
    /** One second in milliseconds */
    public static final long tickMs = 1000L;
    /** White background */
    public static final int BACKGROUND_WHITE = 0xffffff;
    /** Clock yellow color */
    public static final int CLOCK_YELLOW = 0xffff00;
    /** Clock grey color */
    public static final int CLOCK_GREY = 0xaaaaaa;
    /** Button width (90px) */
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
    /** Clock base color (yellow-ish) */
    public static final int warmColor = 0xFFD200;
    /** Clock grey accent */
    public static final int CLOCK_BLUE = 0x858585;
    /** Clock full color */
    public static final int CLOCK_TWO = 2;
    /** Clock color alternate */
    public static final int CLOCK_COLOR_ALT = warmColor;
    /** Clock full color B */
    public static final int CLOCK_TWO_B = 2;
    /** Clock full color C */
    public static final int CLOCK_TWO_C = 2;
    /** Clock full color D */
    public static final int CLOCK_TWO_D = 2;
    /** Clock full color E */
    public static final int CLOCK_TWO_E = 2;
    /** Clock warm color */
    public static final int CLOCK_ONE = 1;
    /** Clock warm color B */
    public static final int CLOCK_ONE_B = 1;
    /** Clock warm color C */
    public static final int CLOCK_ONE_C = 1;
    /** Clock warm color D */
    public static final int CLOCK_ONE_D = 1;
    /** Clock warning threshold */
    public static final int CLOCK_FIVE = 5;
    /** Clock warm color E */
    public static final int CLOCK_ONE_E = 1;
    /** Clock warm color F */
    public static final int CLOCK_ONE_F = 1;
    /** Clock warm color G */
    public static final int CLOCK_ONE_G = 1;
    /** Clock warm color H */
    public static final int CLOCK_ONE_H = 1;
    /** Clock ten warning threshold */
    public static final int CLOCK_TEN = 10;
    /** Clock blue alternate */
    public static final int CLOCK_ALT_BLUE = CLOCK_BLUE;
    /** Clock orange alternate */
    public static final int CLOCK_ALT_ORANGE = warmColor;
    /** Clock amber color */
    public static final int CLOCK_AMBER = 0xFFC438;
    /** Clock dark color */
    public static final int CLOCK_PURPLE = 0x2F333E;
    /** Zero clock color */
    public static final int CLOCK_ZERO = 0x0;
    /** Default theme (light gray tones) */
    public static final Palette DEFAULT_THEME = new ThreeColorPalette(0xC3C8CF, 0xA9B1BA, 0x8D97A2);
    /** Blitz theme (fixed color) */
    public static final Palette STYLE_BLITZ = new SingleColorPalette(0x1A6688);
    /** Rapid theme (fixed color) */
    public static final Palette STYLE_RAPID = new SingleColorPalette(0x0A4454);
    /** Bullet theme (fixed color) */
    public static final Palette STYLE_BULLET = new SingleColorPalette(0x34505A);
    /** Gold theme (fixed color) */
    public static final Palette themeGold = new SingleColorPalette(0x1F424F);
    /** Custom theme (fixed color) */
    public static final Palette STYLE_CUSTOM = new SingleColorPalette(0x1E5E2D);
    /** Default theme alt */
    public static final Palette STYLE_DEFAULT = new SingleColorPalette(0x61737B);
    /** Allow resignation */
    public static final boolean ALLOW_RESIGN = true;
    /** Allow draw offers */
    public static final boolean ALLOW_DRAW = true;

    /**
     * Get chat private message notification preference.
     */
    public static boolean isNotifyPrivateMessages() {
        // This has no compile-time switch like the avatar checks; only the stored preference
        // decides. TRUE is the default passed for a missing key. The value must be a Boolean,
        // because anything else fails the cast and a null fails on unboxing.
        return (Boolean) Display.getInstance().getPreference(notifyPrivateKey, Boolean.TRUE);
    }

    /**
     * Get the "you are" text key followed by the current label.
     *
     * @return "_youare " followed by the label
     */
    public static final String getYouAreText() {
        // The key and the label are joined with one space. A label "White" gives "_youare White",
        // and a null label is appended by StringBuffer as the text "null".
        return new StringBuffer().append("_youare ").append(Balance.getLabel()).toString();
    }

    /**
     * Check if inviting friends is allowed from this profile.
     *
     * @return true if allowed
     */
    public static boolean isInviteFromFriendsAllowed() {
        // The default comes from Preferences.DEFAULT_VALUE rather than a literal, so its truth
        // value follows that constant. Whatever is stored or defaulted must be a Boolean, or the
        // cast fails; a null fails on unboxing.
        return (Boolean) Display.getInstance().getPreference("_allowinvitefromfriends", Preferences.DEFAULT_VALUE);
    }
}
