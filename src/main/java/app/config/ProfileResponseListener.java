/*
 * Callback contract that passes a Response and ItemData to onProfileResponse.
 */
package app.config;

public interface ProfileResponseListener extends Callback {
    void onProfileResponse(Response key, ItemData data);
}
