package javax.microedition.lcdui;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 AlertType
 * (public standard), whose sound is one of Android's sound effects.
 */
public class AlertType {
    public static final AlertType INFO = new AlertType(AudioManager.FX_KEY_CLICK);
    public static final AlertType WARNING = new AlertType(AudioManager.FX_KEYPRESS_INVALID);
    public static final AlertType ERROR = new AlertType(AudioManager.FX_KEYPRESS_INVALID);
    public static final AlertType ALARM = new AlertType(AudioManager.FX_KEYPRESS_RETURN);
    public static final AlertType CONFIRMATION = new AlertType(AudioManager.FX_KEYPRESS_STANDARD);

    private final int effect;

    protected AlertType() {
        this(AudioManager.FX_KEY_CLICK);
    }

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
