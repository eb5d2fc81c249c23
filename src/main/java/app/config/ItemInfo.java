package app.config;

/** An item found for a request (ItemsListener). */
public final class ItemInfo {
}
