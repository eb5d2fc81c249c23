// Stand-in for the Play-services ads UI-thread helper: aPe posts to the main thread.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzir {
    public static final Handler aPe = new Handler(Looper.getMainLooper());
}
