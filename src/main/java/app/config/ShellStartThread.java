/*
 * Runs DeviceInfo.start for the given ShellMIDlet on its own thread, so start-up happens once
 * start() is called on this thread rather than in the caller.
 */
package app.config;

import com.valvoro.client.j2me.ShellMIDlet;

public final class ShellStartThread extends Thread {

   private final ShellMIDlet midlet;

   public ShellStartThread(ShellMIDlet midlet) {
      this.midlet = midlet;
   }

   @Override
   public final void run() {
      DeviceInfo.start(this.midlet);
   }
}
