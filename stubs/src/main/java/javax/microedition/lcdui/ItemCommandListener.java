package javax.microedition.lcdui;

/** Stand-in for the J2ME platform (MIDP 2.0 lcdui, public standard). */
public interface ItemCommandListener {
    void commandAction(Command c, Item item);
}
