/*
 * Extends the shared settings with lobby, chat, clock and board constants, and exposes its own
 * constants and the inherited AppConfig statics through one class name. Several constants alias
 * others, so changing a base value moves all of its aliases. The fill objects are built once at
 * class initialisation and shared by reference. One getter builds a label from Session, and two
 * read user choices from Preferences with fallbacks.
 */
package app.config;

public final class GameConfig extends AppConfig {
    /**
     * Each entry pairs a numeric game kind with the resource key of its label. The array reference
     * is final, but its elements can still be replaced at run time.
     */
    public static final GameKindItem[] GAME_KINDS = {
        new GameKindItem(6, "_gamekindclassic"),
        new GameKindItem(7, "_gamekindfischer")
    };

    // Lobby specific
    public static final int MAX_RECENT = 10;
    public static final int MAX_FAVORITES = 5;

    public static final int LOBBY_COLOR = 14681344;
    public static final int CHAT_FONT_SIZE = 22736;
    public static final int onlineColor = 32768;
    public static final int awayColor = 255;
    public static final int MSG_TEXT_COLOR = 15721675;
    public static final int MSG_PADDING = 8;

    public static final String showStatusesKey = "imchatshowstatuses";
    public static final String notifyPrivateKey = "imnotifyprivatemsgs";

    public static final int RANK_COLOR_1 = 15198648;
    public static final int RANK_COLOR_2 = 12830089;
    public static final int RANK_COLOR_3 = 10659712;
    public static final int RANK_COLOR_4 = 8159586;
    public static final int RANK_COLOR_5 = 474213;

    public static final int MSG_NONE = 0;
    /**
     * MSG_DEFAULT_COLOR follows MSG_TEXT_COLOR; below, MSG_HIGHLIGHT_COLOR follows LOBBY_COLOR,
     * MSG_FG_ALT follows CHAT_FONT_SIZE and MSG_ONLINE_COLOR follows onlineColor.
     */
    public static final int MSG_DEFAULT_COLOR = MSG_TEXT_COLOR;
    public static final boolean MSG_FLAG = false;
    public static final int MSG_ONE_B = 1;
    public static final int MSG_ONE_C = 1;
    public static final int MSG_ONE_D = 1;
    public static final int CLOCK_ONE_B = 1;
    public static final int MSG_HIGHLIGHT_COLOR = LOBBY_COLOR;
    public static final int MSG_FG_ALT = CHAT_FONT_SIZE;
    public static final int MSG_ONLINE_COLOR = onlineColor;
    public static final boolean MSG_ALLOWED = false;
    public static final int BUFFER_SIZE = 64;
    public static final int MAX_HISTORY = 5;
    public static final int MSG_TIMEOUT = 30;
    public static final int STATUS_BAR_COLOR = 3819854;

    // Network
    public static final String serverKey = "server";
    public static final String debugKey = "debug";
    public static final String PROTOCOL_VERSION = "280115";
    public static final String httpPrefix = "http://";
    /**
     * Concatenating the inherited MAX_PLAYERS2 gives the compile-time key game_params6. Changing
     * MAX_PLAYERS2 renames both this key and gameFilterKey.
     */
    public static final String gameParamsKey = "game_params" + MAX_PLAYERS2;
    public static final String gameFilterKey = "game_filter" + MAX_PLAYERS2;

    public static final int CHAT_LIMIT = 10;
    public static final int MSG_FIVE = 5;
    public static final int CLOCK_FIVE = 5;
    public static final int DEFAULT_PAGE = 0;
    public static final int ROW_HEIGHT = 21;
    public static final int ICON_SIZE = 96;
    public static final int ICON_WIDTH = 110;
    public static final int BG_WHITE_ALT = 16777215;
    public static final int MAX_RESULTS = 5;
    public static final int MAX_SEARCH = 5;
    public static final boolean GAME_LIST_ENABLED = true;
    public static final int COLOR_ITEM1 = 16777215;

    // Game types and kinds
    public static final String[] GAME_TYPES = new String[]{"ordinary"};
    public static final String[] GAME_TYPE_LABELS = new String[]{"_ordinary"};
    public static final int DEFAULT_GAME_KIND = Resources2.DEFAULT_KIND;

    // Limits and thresholds
    public static final int noLimit = Integer.MAX_VALUE;
    public static final int TIMER_COLOR = 2839927;
    public static final int MIN_SCORE = 0;
    public static final int SCORE_COLOR = 10790052;
    public static final int COLOR_ITEM2 = 16777215;
    public static final int PADDING_SMALL = 10;
    public static final int WIN_COLOR = 65280;
    public static final int DRAW_COLOR = 16776960;
    public static final int LOSS_COLOR = 16711680;

    // Screen dimensions
    public static final int WINDOW_WIDTH = 720;
    public static final int WINDOW_HEIGHT = 1008;

    public static final boolean CLOCK_ENABLED = true;
    public static final int CLOCK_PADDING = 5;

    // Time settings
    public static final int REFRESH_MS = 60000;
    public static final long POLL_INTERVAL = 300L;
    public static final long TICK_INTERVAL = 1000L;

    public static final int CLOCK_TEXT_COLOR = 16777215;
    public static final int CLOCK_WARNING_COLOR = 16776960;
    public static final int CLOCK_GREY = 11184810;
    public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
    public static final int CLOCK_AMBER = 16765440;
    public static final int CLOCK_INACTIVE_COLOR = 8750469;
    public static final int CLOCK_BORDER = 2;
    /**
     * CLOCK_AMBER also feeds SELECTED_SQUARE_COLOR, so the active clock and the selected square
     * always share one color.
     */
    public static final int CLOCK_ACTIVE_COLOR = CLOCK_AMBER;

    // Board layout
    public static final int BOARD_MARGIN_LEFT = 2;
    public static final int BOARD_MARGIN_TOP = 2;
    public static final int BOARD_MARGIN_RIGHT = 2;
    public static final int BOARD_MARGIN_BOTTOM = 2;
    public static final int CELL_PADDING_LEFT = 1;
    public static final int CELL_PADDING_TOP = 1;
    public static final int CELL_PADDING_RIGHT = 1;
    public static final int CELL_PADDING_BOTTOM = 1;
    public static final int BOARD_PADDING = 5;
    public static final int HIGHLIGHT_BORDER = 1;
    public static final int SELECTION_BORDER = 1;
    public static final int LAST_MOVE_BORDER = 1;
    public static final int CHECK_BORDER = 1;
    public static final int NOTATION_MARGIN = 10;
    public static final int LAST_MOVE_COLOR = CLOCK_INACTIVE_COLOR;
    public static final int SELECTED_SQUARE_COLOR = CLOCK_AMBER;
    public static final int CHECK_COLOR = 16761912;
    public static final int NOTATION_COLOR = 3093310;
    public static final int NOTATION_SHADOW_COLOR = 0;

    /**
     * Unlike the int constants, these fills are objects rather than inlined values, so every user
     * shares the same instance.
     */
    public static final Fill BOARD_FILL = new GradientFill(12830927, 11121082, 9279394);
    public static final Fill PANEL_FILL = new SolidFill(1730184);
    public static final Fill HEADER_FILL = new SolidFill(672852);
    public static final Fill LIST_FILL = new SolidFill(3428442);
    public static final Fill TAB_FILL = new SolidFill(2048591);
    public static final Fill BUTTON_FILL = new SolidFill(1990189);
    public static final Fill DISABLED_FILL = new SolidFill(6386555);

    public static final boolean SHOW_COORDINATES = true;
    public static final boolean SHOW_LAST_MOVE = true;

    /**
     * Reads notifyPrivateKey with Boolean.TRUE as the fallback, and no constant flag gates it. The
     * cast and unboxing need a non-null Boolean result.
     */
    public static boolean isNotifyPrivateMessages() {
        return (Boolean) Preferences.getInstance().get(notifyPrivateKey, Boolean.TRUE);
    }

    /**
     * Puts the label key and a space before the current nickname. A null nickname becomes the text
     * null through string concatenation.
     */
    public static final String getYouAreLabel() {
        return "_youare " + Session.getNickname();
    }

    /**
     * Uses an underscore-prefixed key with Defaults.ALLOW_INVITES as the fallback, and its unboxed
     * result also needs a non-null Boolean.
     */
    public static boolean isInviteFromFriendsAllowed() {
        return (Boolean) Preferences.getInstance().get("_allowinvitefromfriends", Defaults.ALLOW_INVITES);
    }
}
