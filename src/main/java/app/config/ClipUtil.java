/*
 * Static painting helpers that share one stack of saved clip rectangles. saveClip pushes and
 * restoreClip pops, and the paint helpers bracket their drawing with the pair so that the caller's
 * clip comes back afterwards. A separate flag records whether layout is running.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/** Clip and fill helpers for painting: a stack of saved clips, tests against the clip. */
public final class ClipUtil {
    private static final ObjectList savedClips = new ObjectList();
    private static boolean layoutLocked;

    private ClipUtil() {
    }

    /** True while the Dispatcher lays out the window stack. */
    public static boolean isLayoutLocked() {
        return layoutLocked;
    }

    static void setLayoutLocked(boolean locked) {
        layoutLocked = locked;
    }

    /** True when the rectangle, in the Graphics' translated coordinates, meets the clip. */
    public static boolean isVisible(Graphics g, Rect rect) {
        // The test is strict overlap on both axes, so a rectangle of width or height 0, or one
        // that only touches the clip's edge, is not visible.
        return rect.left() < g.getClipX() + g.getClipWidth() && g.getClipX() < rect.left() + rect.width
                && rect.top() < g.getClipY() + g.getClipHeight() && g.getClipY() < rect.top() + rect.height;
    }

    /** Pushes the clip, kept in screen coordinates so that a translation in between does not matter. */
    public static void saveClip(Graphics g) {
        savedClips.add(new Rect(g.getClipX() + g.getTranslateX(), g.getClipY() + g.getTranslateY(),
                g.getClipWidth(), g.getClipHeight()));
    }

    public static void restoreClip(Graphics g) {
        // Takes the latest saved clip, so it expects a matching earlier saveClip; saves and
        // restores pair up last in, first out.
        Rect clip = (Rect) savedClips.get(savedClips.size() - 1);
        savedClips.remove(clip);
        // Example: a clip x of 10 under translate x 5 was stored as 15; restored under translate
        // 20 it becomes -5, the same place on the screen.
        g.setClip(clip.left() - g.getTranslateX(), clip.top() - g.getTranslateY(), clip.width, clip.height);
    }

    public static void paintDrawable(Graphics g, Rect rect, Drawable drawable) {
        saveClip(g);
        // clipRect narrows the saved clip, so drawing stays inside both the old clip and the
        // rectangle.
        g.clipRect(rect.left(), rect.top(), rect.width, rect.height);
        drawable.draw(g, rect.left(), rect.top());
        restoreClip(g);
    }

    /** Repeats the drawable over the rectangle. */
    public static void paintDrawableTiled(Graphics g, Rect rect, Drawable drawable) {
        saveClip(g);
        g.clipRect(rect.left(), rect.top(), rect.width, rect.height);
        // Tiles start at the rectangle's top-left corner; the last row and column of tiles are cut
        // by the clip.
        for (int y = rect.top(); y < rect.top() + rect.height; y += drawable.getHeight()) {
            for (int x = rect.left(); x < rect.left() + rect.width; x += drawable.getWidth()) {
                drawable.draw(g, x, y);
            }
        }
        restoreClip(g);
    }

    public static void fillBackground(Graphics g, Rect rect, int color) {
        fillBackground(g, rect, color, 0);
    }

    /** Fills the rectangle, framed in frameColor unless that is 0. */
    public static void fillBackground(Graphics g, Rect rect, int color, int frameColor) {
        g.setColor(color);
        g.fillRect(rect.left(), rect.top(), rect.width, rect.height);
        // 0 means no frame, so pure black cannot be used as a frame colour.
        if (frameColor != 0) {
            new Border(frameColor).draw(g, rect);
        }
    }
}
