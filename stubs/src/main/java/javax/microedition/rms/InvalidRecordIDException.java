package javax.microedition.rms;

/** Stand-in for the J2ME platform (MIDP 2.0 rms, public standard). */
public class InvalidRecordIDException extends RecordStoreException {
    public InvalidRecordIDException(String message) {
        super(message);
    }
}
