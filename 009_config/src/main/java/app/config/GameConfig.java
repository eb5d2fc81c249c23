/*
 * Extends the shared constants with game, chat, clock and lobby settings, reusing inherited values
 * such as FIVE, ANIMATE and backgroundColor by name. The class is final, so it cannot be extended
 * further. A few fields are built at class initialisation rather than inlined: the two keys
 * suffixed with MAX_PLAYERS2, the game kind table and the palette objects. Three static helpers
 * read user settings or the session to answer chat and invite questions.
 */
package app.config;

public final class GameConfig extends AppConfig {
	public static final int CHAT_LIMIT = 10;
	public static final int CHAT_HISTORY = 5;
	
	public static final int CHAT_BG = 0xe00500;		
	public static final int CHAT_FONT_SIZE = 0x0058d0;
	public static final int CHAT_BORDER = 0x008000;
	
	/**
	 * Full opacity in one byte, 0xFF = 255.
	 */
	public static final int chatAlpha = 0xFF;
	
	public static final int CHAT_TEXT_COLOR = 0xefe4cb; //#efe4cb
	
	public static final int chatPadding = 8;
	
	/**
	 * Keys for stored chat settings; notifyPrivateKey is the one read by isNotifyPrivateMessages.
	 */
	public static final String showStatusesKey = "imchatshowstatuses";
	public static final String notifyPrivateKey = "imnotifyprivatemsgs";
	
	public static final int LOBBY_COLOR = 0xe7e9b8; //#E7E9B8
	public static final int MSG_TEXT_COLOR = 0xc3c589; //#c3c589
	public static final int BOARD_COLOR = 0xa2a780; //#a2a780
	public static final int MSG_LINK_COLOR = 0x7C8162; //#7C8162
	
	public static final int CLOCK_COLOR = 0x073C65; //#073C65

	public static final int MSG_NONE = 0;
	
	public static final int defaultChatColor = CHAT_TEXT_COLOR;
	
	public static final boolean MSG_ENABLED = false;
	public static final int MSG_ONE = 1;
	public static final int MSG_ONE_B = 1;
	public static final int MSG_ONE_C = 1;
	public static final int MSG_ONE_D = 1;
	
	/**
	 * The ALT fields copy the three chat values above, so they change together with them.
	 */
	public static final int CHAT_COLOR_ALT = CHAT_BG;			
	public static final int MSG_FG_ALT = CHAT_FONT_SIZE;
	public static final int MSG_BORDER_ALT = CHAT_BORDER;	
		
	public static final boolean MSG_FLAG = false;
	public static final int BUFFER_SIZE = 64;
	
	public static final int MSG_FIVE = FIVE;
	public static final int MSG_TIMEOUT = 30;
	public static final int MSG_COLOR_Q = 0x3A494E;
	
	public static final String serverKey = "server";
	public static final String debugKey = "debug";
	public static final String PROTOCOL_VERSION = "280115";
	public static final String httpPrefix = "http://";
	
	/**
	 * Built at run time, so not inlined; with MAX_PLAYERS2 at 6 this reads "game_params6", and
	 * gameFilterKey likewise reads "game_filter6". Changing MAX_PLAYERS2 changes both keys.
	 */
	public static final String gameParamsKey = new StringBuffer(12).append("game_params")
						.append(AppConfig.MAX_PLAYERS2).toString();
	public static final String gameFilterKey = new StringBuffer(12).append("game_filter")
						.append(AppConfig.MAX_PLAYERS2).toString();
	public static final int MAX_RECENT = 10;
	public static final int MAX_FAVORITES = 5;
	public static final int MAX_HISTORY = 5;
	public static final int DEFAULT_PAGE = 0;
	public static final int ROW_HEIGHT = 21;
	
	public static final int ICON_HEIGHT = 62;
	public static final int ICON_WIDTH = 90;
	
	public static final int LABEL_WHITE = 0xffffff;
	
	public static final int MAX_RESULTS = 5;
	public static final int MAX_SEARCH = 5;
	public static final boolean SORT_ASCENDING = true;
	
	public static final int BG_WHITE_ALT = 0xffffff;
	
	public static final String[] ORDINARY_KINDS = {"ordinary"};
	public static final String[] ordinaryKeys = {"_ordinary"};
	
	public static final int DEFAULT_GAME_KIND = Resources2.DEFAULT_KIND;
	
	/**
	 * Two game kinds, each built from a number (6 and 7) and a text key.
	 */
	public static final GameKind[] gameKinds = {
		new GameKind(6, "_gamekindclassic"),
		new GameKind(7, "_gamekindfischer") 
	};	
	
	/**
	 * Equals Integer.MAX_VALUE, the largest int.
	 */
	public static final int noLimit = 0x7fffffff;
	public static final int TIMER_COLOR = 0x2b5577;
	
	public static final int MIN_SCORE = 0;
	public static final int SCORE_COLOR = 0xa4a4a4; //#a4a4a4
	
	public static final int TEXT_COLOR_WHITE = 0xffffff;
	
	public static final int PADDING_SMALL = 10;
	public static final int SUCCESS_COLOR = 0x00ff00;
	public static final int CAUTION_COLOR = 0xffff00;
	public static final int ERROR_RED = 0xff0000;
		
	
	public static final int SCREEN_WIDTH = 540;
	public static final int LAYOUT_HEIGHT = 763;
	public static final boolean ANIMATE2 = AppConfig.ANIMATE;
	public static final int TICK_COUNT = 5;
	
	public static final int REFRESH_MS = 60000;
	
	/**
	 * Typed long, like tickMs, so arithmetic with other long values needs no widening.
	 */
	public static final long POLL_INTERVAL = 300;
	
	public static final long tickMs = 1000;
	
	/**
	 * Resolves through AppConfig.backgroundColor to whiteColor, 0xffffff.
	 */
	public static final int BACKGROUND_WHITE = AppConfig.backgroundColor;
	
	public static final int CLOCK_YELLOW = 0xffff00;
	public static final int CLOCK_GREY = 0xaaaaaa;	
	
	public static final int BUTTON_WIDTH_ALT = AppConfig.BUTTON_WIDTH;
	
	public static final int warmColor = 0xffd200;
	public static final int CLOCK_BLUE = 0x858585;
	
	public static final int CLOCK_TWO = 2;
	
	/**
	 * Names ending in B to H copy their base value, so each group shares one number.
	 */
	public static final int CLOCK_COLOR_ALT = warmColor;	
	public static final int CLOCK_TWO_B = CLOCK_TWO;
	public static final int CLOCK_TWO_C = CLOCK_TWO;
	
	public static final int CLOCK_TWO_D = CLOCK_TWO;
	public static final int CLOCK_TWO_E = CLOCK_TWO;
	
	public static final int CLOCK_ONE = 1;
	public static final int CLOCK_ONE_B = CLOCK_ONE;
	public static final int CLOCK_ONE_C = CLOCK_ONE;
	
	public static final int CLOCK_ONE_D = CLOCK_ONE;
	public static final int CLOCK_FIVE = FIVE;
	
	public static final int CLOCK_ONE_E = CLOCK_ONE;
	public static final int CLOCK_ONE_F = CLOCK_ONE;
	public static final int CLOCK_ONE_G = CLOCK_ONE;
	public static final int CLOCK_ONE_H = CLOCK_ONE;
	
	public static final int CLOCK_TEN = 10;
	
	public static final int CLOCK_ALT_BLUE = CLOCK_BLUE;		
	public static final int CLOCK_ALT_ORANGE = warmColor;
	public static final int CLOCK_AMBER = 0xffc438;
	public static final int CLOCK_PURPLE = 0x2f333e;
	
	public static final int CLOCK_ZERO = 0;
	
	/**
	 * One three-shade palette for the default theme, then single-colour palettes. Each is an
	 * object created once at class initialisation and shared by every reader.
	 */
	public static final Palette DEFAULT_THEME = new ThreeColorPalette(
		0xc3c8cf, 0xa9b1ba, 0x8d97a2);
		
	public static final Palette STYLE_BLITZ = new SingleColorPalette(0x1a6688);
	public static final Palette STYLE_RAPID = new SingleColorPalette(0x0a4454);
	public static final Palette STYLE_BULLET = new SingleColorPalette(0x34505a);
	public static final Palette themeGold = new SingleColorPalette(0x1f424f);
	public static final Palette STYLE_CUSTOM = new SingleColorPalette(0x1e5e2d);
	public static final Palette STYLE_DEFAULT = new SingleColorPalette(0x61737b); 
	
	public static final boolean ALLOW_RESIGN = true;
	public static final boolean ALLOW_DRAW = true;
	
	/**
	 * Reads the notifyPrivateKey setting with Boolean.TRUE as the default argument; the cast and
	 * unboxing need a non-null Boolean result.
	 */
	public static boolean isNotifyPrivateMessages() {
		return (Boolean)Display.getInstance().getSetting(notifyPrivateKey, Boolean.TRUE);
	}
	
	/**
	 * Joins the "_youare " prefix, trailing space included, with the session's player name;
	 * StringBuffer.append writes "null" for a null reference.
	 */
	public static final String getYouAreText() {
		return new StringBuffer("_youare ").append(Session.getPlayerName()).toString();
	}
	
	/**
	 * Uses the same setting lookup, here taking its default from
	 * SettingDefaults.ALLOW_INVITE_FROM_FRIENDS instead of a literal.
	 */
	public static boolean isInviteFromFriendsAllowed() {
		return (Boolean)Display.getInstance().getSetting("_allowinvitefromfriends",
			SettingDefaults.ALLOW_INVITE_FROM_FRIENDS);
	}
}
