package app.config;

/** The data of an item or a profile (ItemResponseListener, ProfileResponseListener). */
public final class ItemData {
}
