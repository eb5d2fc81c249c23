/*
 * Plays sound 1 and vibrates, both only when the default store's "sound" setting is true or unset.
 */
package app.config;

/** Draws the user's attention: the alert sound and the vibration, when the sound is on. */
public final class Notifier {
    private Notifier() {
    }

    public static void alert() {
        if (Preferences.readBoolean(Preferences.defaultStore, Preferences.VERSION, "sound", true, true)) {
            SoundPlayer.playSound(1);
            SoundPlayer.vibrate();
        }
    }
}
