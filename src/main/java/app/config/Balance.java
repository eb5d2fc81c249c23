/*
 * The user's holdings live in static fields shared across the app, while an instance carries only
 * one amount.
 */
package app.config;

/**
 * The user's money, of both currencies (faith, "jm", and chips): what the user holds (reserved)
 * and what is bought but not yet booked (pending). An instance is an amount of a price or stack
 * (CashInfo.balance).
 */
public final class Balance {
    static int faith;
    static int pendingFaith;
    static int chips;
    static int pendingChips;

    public int amount;

    public Balance(int amount) {
        this.amount = amount;
    }

    /** The user has money of either currency. */
    public static boolean isFunded() {
        // True when the sum of the four totals is positive; for example, 0 faith and 5 pending
        // chips count as funded.
        return reservedFaith() + pendingFaith() + reservedChips() + pendingChips() > 0;
    }

    public static int reservedFaith() {
        return faith;
    }

    public static int pendingFaith() {
        return pendingFaith;
    }

    public static int reservedChips() {
        return chips;
    }

    public static int pendingChips() {
        return pendingChips;
    }
}
