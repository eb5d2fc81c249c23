package unnamed;

import android.os.RemoteException;

/**
 * Runnable that looks up the custom template listener registered under templateId and passes it
 * the response payload cast to CustomTemplateAd. A RemoteException is logged. A payload of another
 * type throws ClassCastException, which is not caught.
 */
final class CustomTemplateAdLoadedTask implements Runnable {
  final AdLoaderImpl adapter;
  final String templateId;
  final ActionParams response;

  CustomTemplateAdLoadedTask(AdLoaderImpl adapter, String templateId, ActionParams response) {
    this.adapter = adapter;
    this.templateId = templateId;
    this.response = response;
  }

  @Override
  public final void run() {
    try {
      adapter.loader.customTemplateListeners.get(templateId).onCustomTemplateAdLoaded((CustomTemplateAd) response.payload);
    } catch (RemoteException e) {
      Logger.error("Could not call onCustomTemplateAdLoadedListener.onCustomTemplateAdLoaded().", e);
    }
  }
}
