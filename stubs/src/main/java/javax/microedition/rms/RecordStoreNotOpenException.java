package javax.microedition.rms;

/** Stand-in for the J2ME platform (MIDP 2.0 rms, public standard). */
public class RecordStoreNotOpenException extends RecordStoreException {
    public RecordStoreNotOpenException(String message) {
        super(message);
    }
}
