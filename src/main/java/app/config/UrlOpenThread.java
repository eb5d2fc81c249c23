/*
 * Opens a URL through the MIDlet's platformRequest on its own thread, after first calling
 * Preferences.flush, and then exits the app when needed.
 */
package app.config;

import javax.microedition.midlet.MIDlet;

final class UrlOpenThread extends Thread {

   private final String url;
   private final boolean closeAfter;

   UrlOpenThread(String url, boolean closeAfter) {
      this.url = url;
      this.closeAfter = closeAfter;
   }

   @Override
   public final void run() {
      try {
         Preferences.flush();
         // platformRequest returns true when the MIDlet must exit before the request can be
         // handled, so the app exits in that case or whenever closeAfter was set.
         if(((MIDlet) DeviceInfo.midlet).platformRequest(this.url) || this.closeAfter) {
            DeviceInfo.exitApp();
         }
      } catch (Throwable ignored) {
      }

   }
}
