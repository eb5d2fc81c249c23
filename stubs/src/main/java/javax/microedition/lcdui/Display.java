package javax.microedition.lcdui;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Display
 * (public standard). setCurrent makes the displayable's view the activity's content, posted to
 * the UI thread through the MIDlet's toolkit.
 */
public class Display {
    private static final Map<MIDlet, Display> displays = new HashMap<MIDlet, Display>();

    private final MIDlet midlet;
    private volatile Displayable current;
    /** The displayable on the screen; read and written on the UI thread only. */
    private Displayable shown;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    /**
     * A null midlet gets a Display here; MIDP throws NullPointerException.
     */
    public static synchronized Display getDisplay(MIDlet midlet) {
        Display display = displays.get(midlet);
        if (display == null) {
            display = new Display(midlet);
            displays.put(midlet, display);
        }
        return display;
    }

    /** Runs the runnable on the UI thread, after what is already queued there. */
    public void callSerially(Runnable runnable) {
        midlet.getToolkit().getHandler().post(runnable);
    }

    Activity getActivity() {
        return midlet.getActivity();
    }

    /** Vibrates the device for the duration in ms; false when it cannot. */
    public boolean vibrate(int duration) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return false;
        }
        vibrator.vibrate(duration);
        return true;
    }

    public Displayable getCurrent() {
        return current;
    }

    public void setCurrent(final Displayable next) {
        if (next == null) {
            return;
        }
        current = next;
        midlet.getToolkit().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (current != next || shown == next) {
                    return; // replaced by a later setCurrent, or already on the screen
                }
                Activity activity = midlet.getActivity();
                View view = next.getView(activity);
                activity.setContentView(view);
                view.requestFocus();
                shown = next;
            }
        });
    }
}
