/*
 * Holds the app's shared settings as static constants: colours, sizes, flags, network values and
 * payment identifiers. It also has a few static helpers that derive values from these constants or
 * from device and stored settings. Most values are compile-time constants that callers inline.
 * APP_PACKAGE_ID is built during class initialisation and feeds getMarketUrl. The avatar helpers
 * combine a constant switch with a stored user setting, so both must be on for a true result.
 */
package app.config;

public class AppConfig {
	public static final int zeroValue = 0;
	/**
	 * 24-bit RGB with no alpha byte, matching the hex code beside it.
	 */
	public static final int BG_COLOR2 = 0xE77817; //#E77817
	
	/**
	 * These flags are final constant values, so callers inline them at compile time; changing one
	 * means recompiling the code that reads it.
	 */
	public static final boolean soundEnabled = true;
	public static final boolean vibrateEnabled = true;
	public static final boolean ENABLE_HINTS = true;
	public static final boolean ENABLE_BOARD_LABELS = true;
	public static final int BOARD_MARGIN = 250;
	
	/**
	 * Returns the full BASE_HEIGHT on large screens, otherwise two thirds of it with integer
	 * division: 79 * 2 / 3 = 158 / 3 = 52.
	 */
	public static int getPanelHeight() { 
		return DeviceInfo.isLargeScreen() ? getBaseHeight() : getBaseHeight() * 2 / 3; 
	}
	
	public static int getBaseHeight() { return BASE_HEIGHT; }
	
	/**
	 * Declared after getBaseHeight but readable there, because a static final int with a constant
	 * initialiser is a compile-time constant.
	 */
	public static final int BASE_HEIGHT = 79;
	public static final int whiteColor = 0xffffff; //White
	public static final int backgroundColor = whiteColor;
	public static final int DEFAULT_FONT = Resources.DEFAULT_COLOR;
	/**
	 * -1 marks a size as not cached; the getters below treat any negative value as unset.
	 */
	private static int cachedWidth = -1;
	private static int cachedHeight = -1;
	
	/**
	 * Returns the cached width when it is zero or more. Otherwise it derives a quarter of the
	 * current screen width on each call without storing it, e.g. a width of 540 gives 540 >> 2 =
	 * 135.
	 */
	public static int getCachedWidth() {
		if (cachedWidth >= 0) return cachedWidth;
		
		// a quarter of the screen metric
		final ScreenMetrics metrics = ScreenMetrics.of(ResourceKeys.current);
		return metrics.getWidth() >> 2;
	}
	
	/**
	 * With no cached height it reuses the width getter, so an uncached size comes out square, e.g.
	 * 135 by 135.
	 */
	public static int getCachedHeight() {
		if (cachedHeight >= 0) return cachedHeight;
		
		return getCachedWidth();
	}
	
	public static final int SHADOW_COLOR = 0x4488bb; //Blue
	public static final int DEFAULT_MARGIN = Resources.DEFAULT_COLOR;
	
	public static final int BORDER_COLOR = 0x598b3b;
	
	
	public static final int OFFSET = 50;
	public static final String platformName = "Android";
	public static final String screenSize = "540x960";
	
	
	public static final String PLAYER_LABEL = "Player";
	
	public static final boolean ANIMATE = true;
	
	public static final int NO_VALUE = -1;
	public static final int MAX_PLAYERS2 = 6;
	
	public static final boolean DEBUG_MODE = false;
	

	public static final int RETRY_COUNT = 5;
	public static final int highlightColor = 0xE35B1B;
	public static final int LINE_WIDTH2 = 2;
	public static final int hashSeed = -534633950;
	public static final int ACCENT_COLOR = highlightColor;	
	public static final int CURSOR_COLOR = whiteColor;
	
	/** Warning color */
  	public static final int warningColor = 0xffff00;	// Yellow
	public static final int LINE_WIDTH = 2;
  	
  	public static final int minLevel = 1;
	
  	public static final int ORIGIN = 0;
  	
	public static final int HIGHLIGHT = whiteColor;
	
	public static final int zeroOffset = 0;
	public static final int BG_COLOR = whiteColor;		
	
	public static final int orangeColor = 0xff8000;
	
	public static final int MIN_LEVEL = 2;
	public static final int SMALL_PADDING = 10;
	public static final int BUTTON_COUNT = 10;
	public static final int ICON_SIZE = 20;
	public static final int BUTTON_GAP = 10;
	public static final int COLUMN_COUNT = 2;
	
	public static final int FOUR = 4;	
	public static final int FIVE = 5;
	  	
	public static final String APP_NAME = "jagchess";
	
	public static final int BLUE = 0x225D7E;
	
	
	public static final int shadowColor = 0x4882A4;
	
	
	public static final int FIRST_INDEX = 0;

	public static final int BUTTON_COLOR = 0xdddddd; //Grey
	
	
	public static final int DELAY = 5;
	
	public static final int INTERVAL = 5;
	
	
	public static final int MAX_BYTE = 0xFF;
	public static final int MAX_ALPHA = 255;
	public static final int FADE_ALPHA = 120;
	/**
	 * Half of FADE_ALPHA by right shift: 120 >> 1 = 60.
	 */
	public static final int FADE_STEP = FADE_ALPHA >> 1;
	
	
	public static final int RETRIES = 3;	
	
	public static final int PAGE_SIZE = 10;
	
	public static final int PROGRESS_MAX = 100;
	public static final int PROGRESS_FULL = PROGRESS_MAX;
	
	public static final int BRIGHTNESS = 100;
	
	public static final int BATCH_SIZE = 10;	
	
	public static final int MIN_VOLUME = 0;
	public static final int HISTORY_SIZE = 10;
	
	public static final String SENDING_SUFFIX = "_sending";
	public static final String searchingSuffix = "_pbsearching";
	public static final int FONT_SIZE = 18;
	
	public static final String THREAD_TAG = "MThr";
	public static final boolean debugLogging = false;
	
	public static final String serverHost = "gameserver.example";
	public static final String serverPort = "7670";
	public static final boolean USE_SSL = false;
	
	public static final String defaultAmount = "5000";
	
	public static final int connectTimeoutMs = 30000;
	public static final int readTimeoutMs = 5000;	
		
	public static final int ACCENT_COLOR2 = whiteColor;
	public static final int selectionColor = warningColor;
	public static final int DEFAULT_X = 0; 
	public static final int DEFAULT_Y = 0; 
	
	public static final boolean IS_LOCAL = false;
	
	public static final boolean ALLOW_UNDO = true;
	
	public static final boolean SHOW_FOOTER = true;
	public static final boolean AUTO_START = false;
	
	public static final int HIGHLIGHT_TEXT = warningColor;
	public static final int ERROR_COLOR = warningColor;
	
	
	/**
	 * Payment method identifiers, each a plain lowercase key string.
	 */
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
	public static final String EMPTY_B = "";
	
	public static final boolean ALLOW_GUEST = false;
	
	public static final String EMPTY_S = "";
	
	/**
	 * MODE_OFF and MODE_NONE share the value 0, so a comparison cannot tell them apart;
	 * DEFAULT_MODE, at 2, matches neither of them nor MODE_ON.
	 */
	public static final int DEFAULT_MODE = 2;	
	public static final int MODE_OFF = 0;
	public static final int MODE_NONE = 0;
	public static final int MODE_ON = 1;
	
	public static final String EMPTY_TEXT_4 = "";
	public static final boolean AUTO_START2 = false;	
	public static final boolean AUTO_LOGIN = false;
	
		
	public static final String EMPTY_BA = "";
	public static final String EMPTY_BB = "";
	public static final String EMPTY_BC = "";
	
	public static final String marketName = "androidMarket";
	/**
	 * Reports DEBUG_ENABLED, which is declared further down; as a compile-time constant it is
	 * already true here.
	 */
	public static boolean isMarketEnabled(){
			return DEBUG_ENABLED;
	}
	/**
	 * True for the current marketName, since "androidMarket" begins with "android".
	 */
	public static boolean isAndroidMarket(){
			return (marketName.startsWith("android"));
	}
	
	public static String getMarketUrl(){
			return new StringBuffer(4).append("market").
			append("://details?id=").append(APP_PACKAGE_ID).toString();
	}
	/**
	 * This is built at run time, so it is not a compile-time constant and is set during class
	 * initialisation. It ends in APP_NAME, giving "com.valvoro.client.android.app.jagchess".
	 */
	public static final String APP_PACKAGE_ID = 
				new StringBuffer("com.valvoro.client.android.app.").append(APP_NAME).toString();

	
	public static final boolean DEBUG_ENABLED = true;
	
	public static final int PORT_MAIN = 4121;
	public static final int NO_COLOR = -1;
	/**
	 * These colours carry an 0xFF top byte, unlike the 24-bit ones above; as int literals they are
	 * negative values.
	 */
	public static final int darkBlueColor = 0xFF0E568D;
	public static final int BUTTON_ORANGE = 0xFFFF3300;	
	public static final int blueColor = 0xFF3366FF;
	public static final int LEVEL_ONE = 1;
	
	public static final int COUNT_ONE = 1;
	public static final int COUNT_TWO = 1;
	public static final int COUNT_THREE = 1;
	public static final int COUNT_FOUR = 1;
	
	public static final int DISABLED_COLOR = 0xcccccc;	
	
	public static final boolean IS_TOURNAMENT = false;
	
	public static final int BUTTON_WIDTH = 84;	
	public static final int SCREEN_HEIGHT = 320;
	public static final int ICON_PADDING = 20;
	
	public static final int DEFAULT_SPEED = 1;
		
	/**
	 * If rendering avatars is allowed
	 */
	public static final boolean AVATARS_ALLOWED = true;
	
	/**
	 * If rendering avatar thumbnails is allowed
	 */
	public static final boolean AVATAR_THUMBS_ALLOWED = true;
	
	public static final int MAX_PLAYERS = 2;
	public static final int FIVE_A = 5;
	public static final int BG_ACCENT = 0xcfdbf5;	
	
	public static final boolean CAPTURE_ENABLED = true;
	public static final boolean DEMO_MODE = false;
	public static final String videoCaptureUrl = "capture://video?width=640&height=480";
	
	public static final boolean ENABLE_FEATURE_E = true;
	public static final int FPS = 25;
	public static final int RESULT_OK = 0;
	public static final String PHONE_NUMBER = "000000000000";
	public static final boolean smsEnabled = false;
	public static final boolean ENABLE_FEATURE_J = true;
	public static final String encodedPayload = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzEI0867UBI/FTj2ndQ4Pf7KWMS0qgZDNnBMoNUwOy/m5FmZiRURRYXL/X9kCVQb1x6dmH1eoQVbNw4GKWHvgqnWvwI3uIJyqdVnrX+SCRHQfyB7yHppVgCIDjKK5KPKRPvKGBXBt2kMGMAXnokJ9NWPGAHB8bP73qtGQfjsRG1PzTey81XEE8iYD3yDnfM3Jk0HA7JUbYGxnU9is51Ot8XXy5Uh62Dge4KG8VE0qxIhK7Kx+SbVXk6QHriQAUsSPnz5+KxwKt6taHJwFpwaJ4ZiZhE8jcALAfom8Lz4jn9byn1uOiJo03Kwif9S+sWaDxJA2hidQ3YaItXxmC7QSiZrGwsrOy";
	public static final int ERROR_CODE = 0;	
	
	/**
	 * Short-circuits on AVATARS_ALLOWED, then reads the stored "avatarsenabled" setting with
	 * Boolean.TRUE as the default argument. The result is cast to Boolean and unboxed, so it must
	 * be a non-null Boolean or the call throws.
	 */
	public static boolean isAvatarsEnabled(){
		return AppConfig.AVATARS_ALLOWED &&
			(Boolean)Display.getInstance().getSetting("avatarsenabled", Boolean.TRUE);
	}
	
	/**
	 * Follows the same pattern as isAvatarsEnabled, gated by AVATAR_THUMBS_ALLOWED and the
	 * "avatarthmbenabled" key.
	 */
	public static boolean isAvatarThumbnailsEnabled(){
		return AppConfig.AVATAR_THUMBS_ALLOWED &&
			(Boolean)Display.getInstance().getSetting("avatarthmbenabled", Boolean.TRUE);
	}		
}
