/*
 * A single callback that paints a widget's child in place of the child's own drawing.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/** Paints a child in place of the child's own draw (Widget.renderer). */
public interface ActionListener {
    void paintChild(Widget child, Graphics g);
}
