/*
 * Fires a scheduled refresh. It first clears the scheduler's refreshScheduled flag so that a new
 * refresh can be scheduled. It then passes pendingRequest to the listener, but only if the weak
 * reference still holds it.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class AdRefreshRunnable implements Runnable {
  final WeakReference adReference;
  final AdRefreshScheduler scheduler;

  @Override
  public final void run() {
    scheduler.refreshScheduled = false;
    AdRefreshListener listener = (AdRefreshListener) adReference.get();
    if(listener != null) {
      listener.refresh(scheduler.pendingRequest);
    }
  }

  AdRefreshRunnable(AdRefreshScheduler scheduler, WeakReference adReference) {
    this.scheduler = scheduler;
    this.adReference = adReference;
  }

}
