/*
 * An immutable menu entry that MenuBase turns into a button, using key as the label and font for
 * the button's view.
 */
package app.config;

/** An item of a menu: the key of its text, the font it is shown in and its kind (0 a plain one). */
public final class MenuItem {
    public final String key;
    public final ActionListener2 font;
    public final byte kind;

    public MenuItem(String key, ActionListener2 font) {
        this(key, font, (byte) 0);
    }

    public MenuItem(String key, ActionListener2 font, byte kind) {
        this.key = key;
        this.font = font;
        this.kind = kind;
    }
}
