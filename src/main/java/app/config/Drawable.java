/*
 * Paints one cell of a sprite sheet by clipping to the cell's rectangle and drawing the whole
 * image shifted so that the cell lands at x, y. setFrame picks the column and setVariant the row,
 * and both stay until changed. The one-argument constructor makes the whole image a single frame.
 */
package app.config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames: the frame picks the column, the variant (a colour or a style)
 * the row. draw paints the chosen frame with its top left at x, y.
 */
public final class Drawable {
    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private int frame;
    private int variant;

    public Drawable(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Drawable(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public int getWidth() {
        return frameWidth;
    }

    public int getHeight() {
        return frameHeight;
    }

    public void draw(Graphics g, int x, int y) {
        // The clip is saved and restored around the draw, so the caller's clip is unchanged.
        ClipUtil.saveClip(g);
        g.clipRect(x, y, frameWidth, frameHeight);
        // Example: with 16 by 16 frames, frame 2 and variant 1 draw the image at (x-32, y-16),
        // which puts that cell inside the clip.
        g.drawImage(image, x - frame * frameWidth, y - variant * frameHeight, Graphics.TOP | Graphics.LEFT);
        ClipUtil.restoreClip(g);
    }
}
