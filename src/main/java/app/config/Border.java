/*
 * Outlines a widget's bounds in one colour. Width and height are reduced by one because LCDUI's
 * drawRect covers one pixel more than the size it is given.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/** A one-pixel frame of one colour around a widget's bounds. */
public final class Border {
    private final int color;

    public Border(int color) {
        this.color = color;
    }

    public void draw(Graphics g, Rect bounds) {
        g.setColor(color);
        g.drawRect(bounds.left(), bounds.top(), bounds.width - 1, bounds.height - 1);
    }
}
