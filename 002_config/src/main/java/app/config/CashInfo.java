package app.config;

/**
 * A place's money figure (event 30, the rebuy and addon dialogs); its amount comes with the table
 * part that reads it.
 */
public final class CashInfo {
    public String label;
}
