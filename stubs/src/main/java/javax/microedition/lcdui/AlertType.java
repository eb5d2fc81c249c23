package javax.microedition.lcdui;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 AlertType
 * (public standard), whose sound is one of Android's sound effects.
 */
public class AlertType {
    /**
     * MIDP also defines WARNING, ERROR and CONFIRMATION, which this stub lacks.
     */
    public static final AlertType INFO = new AlertType(AudioManager.FX_KEY_CLICK);
    public static final AlertType ALARM = new AlertType(AudioManager.FX_KEYPRESS_RETURN);

    private final int effect;

    private AlertType(int effect) {
        this.effect = effect;
    }

    /** Plays the type's sound on the display's device; false when it cannot. */
    public boolean playSound(Display display) {
        AudioManager audio = (AudioManager) display.getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        audio.playSoundEffect(effect);
        return true;
    }
}
