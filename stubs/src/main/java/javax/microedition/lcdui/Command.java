package javax.microedition.lcdui;

/** Stand-in for the J2ME platform (MIDP 2.0 lcdui, public standard). */
public class Command {
    public static final int BACK = 2;
    public static final int ITEM = 8;

    private final String label;
    private final int commandType;
    private final int priority;

    /**
     * Unlike MIDP, the constructor rejects neither a null label nor an unknown type.
     */
    public Command(String label, int commandType, int priority) {
        this.label = label;
        this.commandType = commandType;
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getPriority() {
        return priority;
    }
}
