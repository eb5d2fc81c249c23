/*
 * Supplies fonts and cached images to the screens; an image is loaded from the MIDlet's resources
 * the first time its id is asked for and served from the table after that.
 */
package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The look of the app: its fonts by index (IndexConstants) and its images by id, which the MIDlet
 * carries as /img/<id>.png.
 */
public final class ScreenManager {
    private static final Hashtable images = new Hashtable();
    private static final ActionListener2 smallFont =
            new ActionListener2(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));

    private ScreenManager() {
    }

    /** The font for an index: FONT_CHAT is the small one, the others the default one. */
    public static ActionListener2 themeFor(int index) {
        // Any index other than FONT_CHAT gets the default font; the small font is made once, when
        // the class loads.
        return index == IndexConstants.FONT_CHAT ? smallFont : ActionListener2.defaultFont();
    }

    /**
     * Synchronized so two threads asking for the same id do not both load it. A missing resource
     * or a read failure becomes an IllegalArgumentException naming the id, and nothing is cached
     * for it.
     */
    public static synchronized Image getImage(int id) {
        Image image = (Image) images.get(new Integer(id));
        if (image == null) {
            InputStream in = ScreenManager.class.getResourceAsStream("/img/" + id + ".png");
            if (in == null) {
                throw new IllegalArgumentException("no image " + id);
            }
            try {
                image = Image.createImage(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalArgumentException("image " + id + ": " + e);
            }
            images.put(new Integer(id), image);
        }
        return image;
    }

    /** The image with the id (a DisplayKey) as a one-frame drawable. */
    public static Drawable drawableFor(int key) {
        // Each call wraps the cached image in a new Drawable.
        return new Drawable(getImage(key));
    }
}
