package unnamed;

import android.os.Handler;

/**
 * Thin wrapper around an Android Handler. AdRefreshScheduler posts through mHandler directly and
 * removes callbacks through this class.
 */
public final class MainThreadHandler {
  final Handler mHandler;

  public MainThreadHandler(Handler handler) {
    mHandler = handler;
  }

  public final void removeCallbacks(Runnable runnable) {
    mHandler.removeCallbacks(runnable);
  }
}
