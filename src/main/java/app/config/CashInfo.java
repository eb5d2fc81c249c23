/*
 * A plain holder of two public fields, filled by CardUtil.cashInfoOf.
 */
package app.config;

/**
 * A place's money figure (event 30, the rebuy and addon dialogs): its text and its amount.
 */
public final class CashInfo {
    public String label;
    public Balance balance;
}
