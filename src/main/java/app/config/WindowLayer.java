/*
 * Registers a game window in the window registry; it draws nothing and ignores focus changes.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/**
 * A game window's entry in the Dispatcher's window registry, under the window's own id (from -1000
 * upward), which keeps the ids of two game windows apart. It is not drawn: the window is.
 */
public final class WindowLayer extends Widget {
    public WindowLayer(GameWindow window) {
    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
