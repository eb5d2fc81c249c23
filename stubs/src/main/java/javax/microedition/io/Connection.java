package javax.microedition.io;

import java.io.IOException;

/** Stand-in for the J2ME platform (CLDC Generic Connection Framework, public standard). */
public interface Connection {
    void close() throws IOException;
}
