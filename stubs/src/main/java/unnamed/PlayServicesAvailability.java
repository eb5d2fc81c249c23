// Stand-in for Play-services GoogleApiAvailability: which connection errors the user can resolve,
// and a plain dialog naming an error.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class PlayServicesAvailability {
    private static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    /** Whether the user can resolve the error: Play services missing, out of date, disabled or invalid. */
    public boolean aY(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /**
     * Always gives a dialog without buttons, unlike Play services' own.
     */
    public static Dialog getErrorDialog(Activity activity, int errorCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
    }
}
