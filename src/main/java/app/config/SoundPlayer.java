/*
 * Plays system alert sounds and vibrates through the MIDlet's Display.
 */
package app.config;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

/** The sounds of the game (by number: 1 an alert, 3 a move) and the vibration. */
public final class SoundPlayer {
    private static final int VIBRATE_MILLIS = 200;

    private SoundPlayer() {
    }

    /**
     * Only sound 1 plays the alarm; every other number, not just 3, plays the info sound.
     */
    public static void playSound(int sound) {
        (sound == 1 ? AlertType.ALARM : AlertType.INFO).playSound(Display.getDisplay(DeviceInfo.midlet));
    }

    public static void vibrate() {
        Display.getDisplay(DeviceInfo.midlet).vibrate(VIBRATE_MILLIS);
    }
}
