/*
 * Passes a one-element colour array to ColorTheme.
 */
package app.config;

/** A style of one colour. */
public final class SingleColorTheme extends ColorTheme {
    public SingleColorTheme(int color) {
        super(new int[] {color});
    }
}
