// Stand-in for the Play-services fragment that auto-manages API clients and resolves their
// connection failures: it keeps which client failed and whether a resolution is under way.
// Sign-in services are not rebuilt here.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gms.common.ConnectionResult;

import unnamed.PlayServicesAvailability;

public class zzw extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean resolving;
    private int failingClientId = -1;
    private ConnectionResult failingResult;

    public static Handler d(zzw fragment) {
        return fragment.handler;
    }

    /** Whether the fragment has started. */
    public static boolean a(zzw fragment) {
        return fragment.started;
    }

    /** Whether a resolution is already under way. */
    public static boolean b(zzw fragment) {
        return fragment.resolving;
    }

    public static void c(zzw fragment) {
        fragment.resolving = true;
    }

    public static void a(zzw fragment, int clientId) {
        fragment.failingClientId = clientId;
    }

    public static void a(zzw fragment, ConnectionResult result) {
        fragment.failingResult = result;
    }

    /** Gives the failure up: no resolution is under way any more. */
    public static void a(zzw fragment, int clientId, ConnectionResult result) {
        fragment.md();
    }

    /** The resolution failed. */
    public void md() {
        resolving = false;
        failingClientId = -1;
        failingResult = null;
    }

    public PlayServicesAvailability lG() {
        return PlayServicesAvailability.getInstance();
    }

    /** Shows the error to the user; this stand-in has no error dialog, so the failure is given up. */
    public void a(int clientId, ConnectionResult result) {
        md();
    }

    /** Play services are updating; this stand-in has nothing to wait for, so the failure is given up. */
    public void b(int clientId, ConnectionResult result) {
        md();
    }
}
