package javax.microedition.midlet;

/** Stand-in for the J2ME platform (MIDP 2.0, public standard). */
public class MIDletStateChangeException extends Exception {
    public MIDletStateChangeException() {
    }

    public MIDletStateChangeException(String message) {
        super(message);
    }
}
