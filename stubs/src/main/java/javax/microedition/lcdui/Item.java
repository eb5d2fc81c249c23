package javax.microedition.lcdui;

import android.view.View;
import android.view.ViewGroup;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Item
 * (public standard) in the runtime's shape, where an item makes its own Android view. The
 * project's Android helpers extend it and give the standard setters and getters their meaning.
 */
public abstract class Item {
    private String label;
    private int layout;
    private Command defaultCommand;
    private ItemCommandListener itemCommandListener;

    protected Item() {
    }

    /** Makes the item's view for the MIDlet, in the given parent. */
    public abstract void init(MIDlet midlet, ViewGroup parent);

    public abstract View getView();

    /** Frees what init made. */
    public abstract void dispose();

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The value is not checked here; MIDP throws IllegalArgumentException for an invalid layout.
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }

    public void setDefaultCommand(Command command) {
        this.defaultCommand = command;
    }

    public void setItemCommandListener(ItemCommandListener listener) {
        this.itemCommandListener = listener;
    }

    /** Tells the item's owner that its state changed; an item outside a Form has no owner. */
    public void notifyStateChanged() {
    }
}
