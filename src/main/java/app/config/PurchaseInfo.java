package app.config;

/** A purchase record (PurchaseArrayListener). */
public final class PurchaseInfo {
}
