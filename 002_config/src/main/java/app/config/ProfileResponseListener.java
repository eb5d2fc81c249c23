package app.config;

/**
 * Callback for a profile request, with its key and data.
 */
public interface ProfileResponseListener extends Callback {
    void onProfileResponse(ItemKey key, ItemData data);
}
