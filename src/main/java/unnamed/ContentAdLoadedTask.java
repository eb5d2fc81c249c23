package unnamed;

import android.os.RemoteException;

/**
 * Runnable that passes a loaded ContentAd to the loader's content listener. A RemoteException from
 * that call is logged and does not escape run.
 */
final class ContentAdLoadedTask implements Runnable {
  final AdLoaderImpl adapter;
  final ContentAd listener;

  ContentAdLoadedTask(AdLoaderImpl adapter, ContentAd listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      adapter.loader.contentListener.onContentAdLoaded(listener);
    } catch (RemoteException e) {
      Logger.error("Could not call OnContentAdLoadedListener.onContentAdLoaded().", e);
    }
  }
}
