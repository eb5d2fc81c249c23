/*
 * A palette holder that subclasses fill through the protected constructor.
 */
package app.config;

/** The colours of a style of the app, from the lightest. */
public class ColorTheme {
    public final int[] colors;

    protected ColorTheme(int[] colors) {
        this.colors = colors;
    }
}
