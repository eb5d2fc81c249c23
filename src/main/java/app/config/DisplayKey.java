/*
 * Lists int image ids: the chat and dealing panel images from 10 up and the table images from 50
 * up. Callers use these names to ask for an image.
 */
package app.config;

/** Ids of the images that ScreenManager.drawableFor gives. */
public final class DisplayKey {
    public static final int CHAT_BACKGROUND = 10;
    public static final int BUTTON_SPACER = 11;
    public static final int DEAL_PANEL_BACKGROUND = 12;
    public static final int DEAL_CONTENT_BACKGROUND = 13;
    /** The table panel with the board; the markers (frames 0-4); the pieces; the name boxes. */
    public static final int BOARD = 50;
    public static final int MARKERS = 51;
    public static final int PIECES = 52;
    public static final int NAME_BOX = 53;
    /** The badge at the seat of a VIP player. */
    public static final int VIP_BADGE = 54;
}
