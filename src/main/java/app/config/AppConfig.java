/*
 * Gathers the app's fixed settings as static constants (colour values, sizes, feature flags, port
 * and payment names, empty texts) and adds a few static getters built on them. The panel and
 * cached-size getters combine those constants with the screen reported by DeviceInfo and
 * Dispatcher. The market getters build on APP_PACKAGE_ID and marketName. The avatar getters need
 * both a constant flag and a stored user preference. The two cached size fields start at -1, so
 * the size getters fall back to screen-based values until a non-negative value is stored.
 */
package app.config;

public class AppConfig {

	public static final int FIRST_INDEX = 0;
	public static final int ACCENT_COLOR = 15169559;
	public static final boolean soundEnabled = true;
	public static final boolean vibrateEnabled = true;
	public static final boolean ENABLE_HINTS = true;
	public static final boolean ENABLE_BOARD_LABELS = true;
	public static final int BOARD_MARGIN = 250;
	/**
	 * Base for getPanelHeight, which scales it down on screens DeviceInfo does not report as
	 * large, while getBaseHeight returns it unscaled.
	 */
	public static final int BASE_HEIGHT = 92;
	public static final int HIGHLIGHT = 16777215;
	public static final int whiteColor = 16777215;
	public static final int BG_COLOR = Colors.primary;

	/**
	 * A negative value means nothing is set: getCachedWidth and getCachedHeight use these only
	 * when they are zero or more, so the starting -1 selects the screen-based fallback.
	 */
	private static int cachid_WIDTH = -1;
	private static int cachid_HEIGHT = -1;

	public static final int SECONDARY_COLOR = 4491451;
	public static final int CURSOR_COLOR = Colors.primary;
	public static final int BORDER_COLOR = 5868347;
	public static final int OFFSET = 50;
	public static final String platformName = "Android";
	public static final String screenSize = "800x1280";
	public static final String PLAYER_LABEL = "Player";
	public static final boolean ANIMATE = true;
	public static final int NO_VALUE = -1;
	public static final int MAX_PLAYERS2 = 6;
	public static final boolean AUTO_START = false;
	public static final int RETRY_COUNT = 5;
	public static final int warningColor = 14899995;
	public static final int LINE_WIDTH = 2;
	public static final int hashSeed = -534633950;
	/**
	 * An alias of warningColor, so the two always hold the same value.
	 */
	public static final int ERROR_COLOR = warningColor;
	public static final int backgroundColor = 16777215;
	public static final int selectionColor = 16776960;
	public static final int MIN_LEVEL = 2;
	public static final int minLevel = 1;
	public static final int ERROR_CODE = 0;
	public static final int BG_COLOR2 = 16777215;
	public static final int MODE_NONE = 0;
	public static final int BG_COLOR_2 = 16777215;
	public static final int orangeColor = 16744448;
	public static final int LINE_WIDTH2 = 2;
	public static final int BUTTON_COUNT = 10;
	public static final int BATCH_SIZE = 10;
	public static final int ICON_SIZE = 20;
	public static final int BUTTON_GAP = 10;
	public static final int COUNT_TWO = 2;
	public static final int COUNT_FOUR = 4;
	public static final int COUNT_FIVE = 5;
	public static final String APP_NAME = "jagchess";
	public static final int BLUE = 2252158;
	public static final int shadowColor = 4752036;
	public static final int DEFAULT_X = 0;
	public static final int BUTTON_COLOR = 14540253;
	public static final int MARGIN_X = 5;
	public static final int MARGIN_Y = 5;
	public static final int MAX_BYTE = 255;
	public static final int MAX_ALPHA = 255;
	public static final int LIST_LIMIT = 120;
	public static final int PAGE_LIMIT = 60;
	public static final int MAX_ATTEMPTS = 3;
	public static final int HISTORY_SIZE = 10;
	public static final int FULL_PERCENT = 100;
	public static final int FULL_PERCENT2 = 100;
	public static final int FULL_PERCENT3 = 100;
	public static final int SMALL_PADDING = 10;
	public static final int zeroOffset = 0;
	public static final int ROW_PADDING = 10;
	public static final String SENDING_SUFFIX = "_sending";
	public static final String SEARCHING_SUFFIX = "_pbsearching";
	public static final int FONT_SIZE2 = 18;
	public static final String THREAD_NAME = "MThr";
	public static final boolean IS_TOURNAMENT = false;
	public static final String SERVER_HOST = "server.example";
	public static final String SERVER_PORT = "7670";
	public static final boolean AUTO_START2 = false;
	public static final String ALT_PORT = "5000";
	public static final int TIMEOUT_LONG = 30000;
	public static final int TIMEOUT_SHORT = 5000;
	public static final int ACCENT_COLOR3 = 16777215;
	public static final int ERROR_COLOR2 = 16776960;
	public static final int ORIGIN = 0;
	public static final int DEFAULT_Y = 0;
	public static final boolean ALLOW_GUEST = false;
	public static final boolean DEFAULT_ON = true;
	public static final boolean DEFAULT_ON2 = true;
	public static final boolean DEFAULT_OFF = false;
	public static final int highlightColor = 16776960;
	public static final int textHighlightColor = 16776960;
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
	public static final String EMPTY_TEXT_2 = "";
	public static final boolean AUTO_LOGIN = false;
	public static final String EMPTY_TEXT_3 = "";
	public static final int MAX_PLAYERS = 2;
	public static final int zeroValue = 0;
	public static final int MODE_OFF = 0;
	public static final int MODE_ON = 1;
	public static final String EMPTY_TEXT_4 = "";
	public static final boolean DEBUG_MODE = false;
	public static final boolean DEBUG_FLAG = false;
	public static final String EMPTY_TEXT_5 = "";
	public static final String EMPTY_TEXT_6 = "";
	public static final String EMPTY_TEXT_7 = "";

	public static final String marketName = "androidMarket";

	/**
	 * Built from APP_NAME, giving "com.valvoro.client.android.app.jagchess"; getMarketUrl appends
	 * this to the market details prefix.
	 */
	public static final String APP_PACKAGE_ID = "com.valvoro.client.android.app."
			+ APP_NAME;

	/**
	 * Returned by isMarketEnabled; getMarketUrl builds its link whatever this holds.
	 */
	public static final boolean MARKET_ENABLED = true;

	public static final int PORT_MAIN = 4121;

	public static final int NO_COLOR = -1;
	public static final int darkBlueColor = -15837555;
	public static final int BUTTON_ORANGE = -52480;
	public static final int blueColor = -13408513;

	public static final int LEVEL_ONE = 1;
	public static final int DEFAULT_SPEED = 1;
	public static final int STEP_SIZE = 1;
	public static final int MIN_COUNT = 1;
	public static final int UNIT = 1;
	public static final int DISABLED_COLOR = 13421772;
	public static final boolean DEFAULT_OFF2 = false;

	public static final int BUTTON_WIDTH = 110;
	public static final int SCREEN_HEIGHT = 480;

	public static final int ICON_PADDING = 20;
	public static final int DEFAULT_LEVEL = 1;

	public static final boolean AVATARS_ALLOWED = true;
	public static final boolean AVATAR_THUMBS_ALLOWED = true;
	/** Sides in pixels of the small avatars (as at a seat) and the large ones. */
	public static final int AVATAR_SMALL_SIZE = BUTTON_WIDTH;
	/**
	 * Tied to SCREEN_HEIGHT (480), as the small side is tied to BUTTON_WIDTH (110), so editing
	 * either constant also resizes the avatars.
	 */
	public static final int AVATAR_LARGE_SIZE = SCREEN_HEIGHT;
	/** The game kind of stats asked for where a table names none: classic chess. */
	public static final int DEFAULT_GAME_TYPE = 6;

	public static final int COLUMN_COUNT = 2;
	public static final int ROW_COUNT = 5;

	public static final int BG_ACCENT = 13622261;

	public static final boolean CAPTURE_ENABLED = true;
	public static final boolean CAPTURE_AUTOSTART = false;
	public static final String videoCaptureUrl = "capture://video?width=640&height=480";
	public static final boolean CAPTURE_PREVIEW = true;
	public static final int FPS = 25;
	public static final int RESULT_OK = 0;
	public static final String SENDER_ID = "YOUR_SENDER_ID";
	public static final boolean IS_LOCAL = false;
	public static final boolean PUSH_ENABLED = true;
	public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
	public static final int MODE_DEFAULT = 0;

	public static int getPanelHeight() {
		// On a large screen this is the full 92; otherwise integer division gives (92 * 2) / 3 =
		// 184 / 3 = 61.
		return DeviceInfo.isLargeScreen() ? BASE_HEIGHT : (BASE_HEIGHT * 2) / 3;
	}

	public static int getBaseHeight() {
		return BASE_HEIGHT;
	}

	// A quarter of the screen width unless a value has been set.
	public static int getCachedWidth() {
		// For a screen 800 wide, the shift by two gives 800 / 4 = 200; a stored 0 is kept rather
		// than replaced, since the test is >= 0.
		return cachid_WIDTH >= 0 ? cachid_WIDTH : Dispatcher.getScreenWidth() >> 2;
	}

	public static int getCachedHeight() {
		// With no height set, the width is reused, so the area is square: with neither value set
		// on an 800-wide screen, both getters return 200, and setting only the width changes both.
		return cachid_HEIGHT >= 0 ? cachid_HEIGHT : getCachedWidth();
	}

	public static String getMarketUrl() {
		return new StringBuffer("market://details?id=").append(APP_PACKAGE_ID)
				.toString();
	}

	public static boolean isMarketEnabled() {
		return MARKET_ENABLED;
	}

	public static boolean isAndroidMarket() {
		// Only the prefix is checked, so the current name "androidMarket" yields true, and any
		// other name starting with "android" would too.
		return marketName.startsWith("android");
	}

	public static boolean areAvatarsEnabled() {
		return AVATARS_ALLOWED
				&& (Boolean) Preferences.getInstance().get("avatarsenabled", Boolean.TRUE);
	}

	public static boolean areAvatarThumbsEnabled() {
		return AVATAR_THUMBS_ALLOWED
				&& (Boolean) Preferences.getInstance().get("avatarthmbenabled", Boolean.TRUE);
	}
}
