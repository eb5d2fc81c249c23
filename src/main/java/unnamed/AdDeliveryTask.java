/*
 * Runnable that wraps the stored AdResponse in a new ActionParams and hands it to the adapter's
 * deliver method when run.
 */
package unnamed;

final class AdDeliveryTask implements Runnable {
  final AdLoaderImpl adapter;
  final AdResponse response;

  AdDeliveryTask(AdLoaderImpl adapter, AdResponse response) {
    this.adapter = adapter;
    this.response = response;
  }

  @Override
  public final void run() {
    adapter.deliver(new ActionParams(response));
  }
}
