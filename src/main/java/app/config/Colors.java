/*
 * A single constant, white, used as the app's main colour.
 */
package app.config;

/** The app's main colour, behind the board and under the cursor. */
public final class Colors {
    public static final int primary = 0xFFFFFF;
}
