/*
 * A Callback whose onSent and onReject both do nothing; the ServiceBase given to the constructor
 * is only stored.
 */
package app.config;

final class NoOpClassListener implements Callback {

   private final ServiceBase owner;

   NoOpClassListener(ServiceBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onSent(Class cls) {
   }

   @Override
   public final void onReject(Class cls, boolean flag) {
   }
}
