package app.config;

/**
 * Both callbacks do nothing; owner is kept but never read.
 */
final class NoOpClassListener implements ClassListener {

   private final ClassRegistry owner;

   NoOpClassListener(ClassRegistry owner) {
      this.owner = owner;
   }

   @Override
   public final void onClassRegistered(Class cls) {
   }

   @Override
   public final void onClassRegisteredWithFlag(Class cls, boolean flag) {
   }
}
