package javax.microedition.io;

import java.io.IOException;

/** Stand-in for the J2ME platform (CLDC Generic Connection Framework, public standard). */
public class ConnectionNotFoundException extends IOException {
    public ConnectionNotFoundException(String message) {
        super(message);
    }
}
