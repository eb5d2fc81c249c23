package unnamed;

import android.os.RemoteException;

/**
 * Runnable that passes a loaded AppInstallAd to the loader's app install listener. A
 * RemoteException from that call is logged and does not escape run.
 */
final class AppInstallAdLoadedTask implements Runnable {
  final AdLoaderImpl adapter;
  final AppInstallAd listener;

  AppInstallAdLoadedTask(AdLoaderImpl adapter, AppInstallAd listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      adapter.loader.appInstallListener.onAppInstallAdLoaded(listener);
    } catch (RemoteException e) {
      Logger.error("Could not call OnAppInstallAdLoadedListener.onAppInstallAdLoaded().", e);
    }
  }
}
