/*
 * Schedules at most one delayed ad refresh at a time by posting an AdRefreshRunnable to a
 * MainThreadHandler. When that task runs, it clears refreshScheduled and calls the weakly held
 * listener with pendingRequest. While refreshScheduled is true, further schedule calls only log a
 * warning. cancel clears the flag and removes the posted task, so a new refresh can then be
 * scheduled.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.internal.zzir;

import java.lang.ref.WeakReference;

@KeepAnnotation
public final class AdRefreshScheduler {
  boolean refreshScheduled = false;
  AdRequestParcel pendingRequest;
  final Runnable refreshTask;
  final MainThreadHandler handler;
  boolean refreshPaused = false;
  long refreshDelay = 0;

  public AdRefreshScheduler(AdRefreshListener listener) {
    this(listener, new MainThreadHandler(zzir.aPe));
  }

  private AdRefreshScheduler(AdRefreshListener listener, MainThreadHandler handler) {
    this.handler = handler;
    // The weak reference lets the listener be garbage collected even while a refresh task is still
    // posted.
    WeakReference adReference = new WeakReference(listener);
    this.refreshTask = new AdRefreshRunnable(this, adReference);
  }

  public final void scheduleRefresh(AdRequestParcel request, long refreshTime) {
    if (refreshScheduled) {
      Logger.warn("An ad refresh is already scheduled.");
    } else {
      this.pendingRequest = request;
      this.refreshScheduled = true;
      this.refreshDelay = refreshTime;
      // When refreshPaused is true, the request and delay are still recorded and refreshScheduled
      // becomes true, but nothing is posted. Later schedule calls are then refused with a warning.
      if (!refreshPaused) {
        Logger.info(new StringBuilder(47).append("Scheduling ad refresh ").append(refreshTime).append(" milliseconds from now.").toString());
        handler.mHandler.postDelayed(refreshTask, refreshTime);
      }
    }
  }

  public final void cancel() {
    this.refreshScheduled = false;
    handler.removeCallbacks(refreshTask);
  }

  public final void scheduleDefaultRefresh(AdRequestParcel request) {
    // The default delay is 60000 ms, which is one minute.
    scheduleRefresh(request, 60000);
  }
}
