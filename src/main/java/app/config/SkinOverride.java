/*
 * Pairs a font, held by the ActionListener2 base, with a Drawable background a screen can use
 * instead of its theme's.
 */
package app.config;

import javax.microedition.lcdui.Font;

/** A look that a screen can take instead of the theme's: a font and a background. */
public final class SkinOverride extends ActionListener2 {
    public final Drawable background;

    public SkinOverride(Font font, Drawable background) {
        super(font);
        this.background = background;
    }
}
