/*
 * Draws its image with its centre at the centre of the widget's bounds. setImage asks for a
 * redraw, so a changed image shows on the next paint.
 */
package app.config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A widget that shows an image, centred in its bounds; with no image it shows nothing. */
public class ImageView extends Widget {
    private Image image;

    public void setImage(Image image) {
        this.image = image;
        invalidate();
    }

    @Override
    public void draw(Graphics g) {
        if (isDrawable(g)) {
            drawDecoration(g);
            if (image != null) {
                // HCENTER|VCENTER anchors the image by its own centre, so the half-width and
                // half-height point of bounds is where that centre lands.
                g.drawImage(image, bounds.left() + bounds.width / 2, bounds.top() + bounds.height / 2,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * Focus changes need no reaction, since the image looks the same either way.
     */
    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
