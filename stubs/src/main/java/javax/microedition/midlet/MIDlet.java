package javax.microedition.midlet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Properties;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.MidletToolkit;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 MIDlet
 * (public standard) plus the runtime's hooks. The host activity sets the DEFAULT_* fields before
 * it creates the MIDlet, and drives its life cycle through doStartApp, doPauseApp and
 * doDestroyApp.
 */
public abstract class MIDlet {
    public static Activity DEFAULT_ACTIVITY;
    public static MidletToolkit DEFAULT_TOOLKIT;
    /** The properties of the MIDlet's jar manifest, read by getAppProperty. */
    public static Properties DEFAULT_APPLICATION_PROPERTIES = new Properties();

    private Activity activity = DEFAULT_ACTIVITY;
    private MidletToolkit toolkit = DEFAULT_TOOLKIT;
    private boolean destroyed;

    /**
     * Any caller may construct one here; MIDP throws SecurityException unless the application
     * manager creates the MIDlet.
     */
    protected MIDlet() {
    }

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setToolkit(MidletToolkit toolkit) {
        this.toolkit = toolkit;
    }

    public MidletToolkit getToolkit() {
        return toolkit;
    }

    /** Starts the MIDlet, or resumes it after a pause. */
    public final void doStartApp() throws MIDletStateChangeException {
        startApp();
    }

    public final void doPauseApp() {
        pauseApp();
    }

    /** Destroys the MIDlet unless it has already ended itself through notifyDestroyed. */
    public final void doDestroyApp(boolean unconditional) throws MIDletStateChangeException {
        if (!destroyed) {
            destroyApp(unconditional);
            destroyed = true;
        }
    }

    public final String getAppProperty(String key) {
        return DEFAULT_APPLICATION_PROPERTIES.getProperty(key);
    }

    /** The MIDlet has ended: the host activity finishes. */
    public final void notifyDestroyed() {
        destroyed = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /** Hands the URL to Android as a VIEW intent; the MIDlet need not exit for it. */
    public final boolean platformRequest(String url) throws ConnectionNotFoundException {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            throw new ConnectionNotFoundException(url);
        }
        return false;
    }
}
