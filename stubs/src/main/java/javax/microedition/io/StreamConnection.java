package javax.microedition.io;

/** Stand-in for the J2ME platform (CLDC Generic Connection Framework, public standard). */
public interface StreamConnection extends InputConnection, OutputConnection {
}
