/*
 * Holds the UI look as constants: the finger area, colours in 0xRRGGBB form, the chat's touch
 * strip, dialog gravities and the margin. DialogWindow and Dispatcher read the package-private
 * colours and MARGIN when they build, lay out and paint dialogs.
 */
package app.config;

/** Sizes and colours of the look of screens and dialogs. */
public final class DialogStyle {
    /** The finger: a touch hits a widget when more than half of this area lies on it. */
    public static final int WIDTH = 16;
    /**
     * Height of the finger area, paired with WIDTH.
     */
    public static final int HEIGHT = 16;
    /** Fill of a focused panel. */
    public static final int FOCUS_COLOR = 0x3A6EA5;
    /** Height of the strip at the bottom of the chat that opens the menu when tapped. */
    public static final int TOUCH_MARGIN = 30;
    /** Gravity of a dialog: centred; STANDARD: centred at the bottom. */
    public static final int DEFAULT_GRAVITY = 3;
    public static final int STANDARD = 33;
    public static final int TITLE_COLOR = 0xFFD54F;
    /** Colours of screens, dialogs and buttons. */
    static final int SCREEN_COLOR = 0x1E4D2B;
    static final int TITLE_BAR_COLOR = 0x0F2A17;
    static final int DIALOG_COLOR = 0x3C3C3C;
    static final int FRAME_COLOR = 0xFFFFFF;
    static final int TEXT_COLOR = 0xFFFFFF;
    static final int BUTTON_COLOR = 0x2F5D8A;
    static final int PRESSED_COLOR = 0x102438;
    static final int FOCUS_FRAME_COLOR = 0xFFD54F;
    /** Space around and between things. */
    static final int MARGIN = 8;
}
