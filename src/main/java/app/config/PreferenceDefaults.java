/*
 * Holds default values for settings; invitations from friends default to allowed.
 */
package app.config;

/** The values of the user's settings (Preferences) that the user has not set. */
public final class PreferenceDefaults {
    public static final Boolean ALLOW_INVITE_FROM_FRIENDS = Boolean.TRUE;

    private PreferenceDefaults() {
    }
}
