/*
 * Holds one constant: 600000 ms, which is ten minutes per player.
 */
package app.config;

/** Values of a table that its settings leave out. */
public final class Constants {
    /** A player's time for a party, in ms. */
    public static final int partyTime = 600000;

    private Constants() {
    }
}
