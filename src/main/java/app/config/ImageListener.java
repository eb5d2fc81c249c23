/*
 * Receives an avatar image from rs, after onLoading if it was not cached; the image may be null.
 */
package app.config;

import javax.microedition.lcdui.Image;

public interface ImageListener {
    void onImage(Image image);
    void onLoading();
}
