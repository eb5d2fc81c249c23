/*
 * Handles one connection failure for a zzw instance when it runs. It either starts the result's
 * resolution or hands the result to one of three zzw methods. The choice depends on whether the
 * result has a resolution, whether lG().aY accepts its error code, and whether that code is 18.
 * The int field holds whatever its creator passes; FailureForwarder passes its clientId.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzw;

public final class ResolutionRunnable implements Runnable {
    private final int errorCode;
    final zzw manager;
    private final ConnectionResult connectionResult;

    @Override
    public final void run() {
        // Nothing happens unless zzw.a returns true and zzw.b returns false. Before any branch,
        // zzw.c runs and the int and the result go to the two zzw.a overloads.
        if (zzw.a(this.manager) && !zzw.b(this.manager)) {
            zzw.c(this.manager);
            zzw.a(this.manager, this.errorCode);
            zzw.a(this.manager, this.connectionResult);
            if (this.connectionResult.hasResolution()) {
                try {
                    int indexOf = this.manager.getActivity().getSupportFragmentManager().getFragments().indexOf(this.manager);
                    // The request code packs the fragment's list position plus one into the upper
                    // 16 bits and 1 into the low bits. Position 2 gives (3 << 16) + 1 = 196609,
                    // and an index of -1 gives 1.
                    this.connectionResult.startResolutionForResult(this.manager.getActivity(), (indexOf + 1 << 16) + 1);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, control passes to md.
                    this.manager.md();
                }
            } else if (this.manager.lG().aY(this.connectionResult.getErrorCode())) {
                this.manager.a(this.errorCode, this.connectionResult);
            } else if (this.connectionResult.getErrorCode() == 18) {
                this.manager.b(this.errorCode, this.connectionResult);
            } else {
                zzw.a(this.manager, this.errorCode, this.connectionResult);
            }
        }
    }

    public ResolutionRunnable(zzw helper, int errorCode, ConnectionResult connectionResult) {
        this.manager = helper;
        this.errorCode = errorCode;
        this.connectionResult = connectionResult;
    }
}
