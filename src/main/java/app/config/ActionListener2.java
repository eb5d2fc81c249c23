/*
 * Wraps an LCDUI Font so the app measures and draws text through one type. Two shared instances,
 * plain medium and bold large, are made once when the class loads.
 */
package app.config;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font of the app: measures text and draws it in the Graphics' colour. */
public class ActionListener2 {
    private static final ActionListener2 defaultFont =
            new ActionListener2(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
    private static final ActionListener2 largeFont =
            new ActionListener2(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));

    private final Font font;

    public ActionListener2(Font font) {
        this.font = font;
    }

    public static ActionListener2 defaultFont() {
        return defaultFont;
    }

    public static ActionListener2 largeFont() {
        return largeFont;
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public int substringWidth(String text, int offset, int length) {
        // Measures the substring itself, so the range from offset to offset + length must lie
        // inside the text or substring throws.
        return font.stringWidth(text.substring(offset, offset + length));
    }

    public int getMaxCharWidth() {
        // The width of a single "W" is taken as the widest character.
        return font.stringWidth("W");
    }

    /** Draws the text with its top left at (x, y), or at the Graphics anchor given (0: top left). */
    public void drawString(Graphics g, int x, int y, int anchor, String text) {
        // The font is set on every call, because the Graphics may still carry another font from
        // earlier drawing.
        g.setFont(font);
        // An anchor of 0 becomes TOP | LEFT, and any other value is passed on unchanged.
        g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
