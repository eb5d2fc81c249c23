/*
 * Opens a stored URL through DeviceInfo.openUrl when an action reports state 2 and the receiving
 * ActionControl's choice is 0; any other state or choice does nothing.
 */
package app.config;

final class UrlOpenListener implements StateListener {

   private final String url;
   private final boolean openInBrowser;

   UrlOpenListener(String url, boolean openInBrowser) {
      this.url = url;
      this.openInBrowser = openInBrowser;
   }

   @Override
   public final void onAction(int state, Widget sender, Widget receiver) {
      if (state == 2) {
         // The cast requires the receiver to be an ActionControl whenever state is 2; any other
         // widget there throws ClassCastException.
         if (((ActionControl)receiver).choice == 0) {
            DeviceInfo.openUrl(this.url, this.openInBrowser);
         }
      }
   }
}
