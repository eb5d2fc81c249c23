/*
 * Passes the light, middle and dark colours to ColorTheme in that order.
 */
package app.config;

/** A style of three colours: light, middle and dark. */
public final class TriColorTheme extends ColorTheme {
    public TriColorTheme(int light, int middle, int dark) {
        super(new int[] {light, middle, dark});
    }
}
