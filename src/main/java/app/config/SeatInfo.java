/*
 * Holds one seat's place number and its ready flag; ready stays null until something sets it.
 */
package app.config;

/** A seat of an open table: its place number and whether its player is ready. */
public final class SeatInfo {
    public Integer placeNumber;
    public Boolean ready;

    public SeatInfo(Integer placeNumber) {
        this.placeNumber = placeNumber;
    }
}
