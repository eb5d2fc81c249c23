package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Displayable
 * (public standard) plus the runtime's getCommands and getCommandListener. Display shows it
 * through the Android view that it makes on the UI thread.
 */
public abstract class Displayable {
    private final Vector<Command> commands = new Vector<Command>();
    private CommandListener commandListener;
    View view;

    Displayable() {
    }

    /**
     * A null command is added here, unlike MIDP, which throws NullPointerException.
     */
    public void addCommand(Command command) {
        if (!commands.contains(command)) {
            commands.addElement(command);
        }
    }

    public Command[] getCommands() {
        Command[] result = new Command[commands.size()];
        commands.copyInto(result);
        return result;
    }

    public void setCommandListener(CommandListener listener) {
        this.commandListener = listener;
    }

    public CommandListener getCommandListener() {
        return commandListener;
    }

    /** The width of the view once it is laid out, else the screen's. */
    public int getWidth() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : MIDlet.DEFAULT_TOOLKIT.getScreenWidth();
    }

    public int getHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : MIDlet.DEFAULT_TOOLKIT.getScreenHeight();
    }

    protected void sizeChanged(int w, int h) {
    }

    /** Makes the view that shows this displayable; called once, on the UI thread. */
    abstract View createView(Context context);

    View getView(Context context) {
        if (view == null) {
            view = createView(context);
        }
        return view;
    }
}
