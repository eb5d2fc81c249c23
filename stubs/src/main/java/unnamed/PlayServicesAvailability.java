package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Stand-in for Google Play services' GoogleApiAvailability: a plain dialog naming the error. */
public final class PlayServicesAvailability {
    private static final PlayServicesAvailability instance = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    public static PlayServicesAvailability getInstance() {
        return instance;
    }

    public static Dialog getErrorDialog(Activity activity, int errorCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
    }
}
