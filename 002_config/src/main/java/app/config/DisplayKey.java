package app.config;

/** Ids of the images that ScreenManager.drawableFor gives. */
public final class DisplayKey {
    public static final int CHAT_BACKGROUND = 10;
    public static final int BUTTON_SPACER = 11;
    public static final int DEAL_PANEL_BACKGROUND = 12;
    public static final int DEAL_CONTENT_BACKGROUND = 13;
}
