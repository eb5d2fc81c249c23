/*
 * Both callbacks are empty, so any image or loading notice given to it is dropped.
 */
package app.config;

import javax.microedition.lcdui.Image;

/** An avatar listener that does nothing: a request made only to fill the cache. */
final class EmptyImageListener implements ImageListener {
    public void onImage(Image image) {
    }

    public void onLoading() {
    }
}
