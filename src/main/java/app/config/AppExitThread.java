/*
 * Calls destroyApp(true) on the app's MIDlet from its own thread and discards anything it throws.
 */
package app.config;

final class AppExitThread extends Thread {

   @Override
   public final void run() {
      try {
         DeviceInfo.midlet.destroyApp(true);
      } catch (Throwable ignored) {
      }

   }
}
