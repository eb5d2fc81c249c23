package javax.microedition.io;

/**
 * Stand-in for the J2ME platform (MIDP 2.0 SocketConnection, public standard): what
 * Connector.open gives for a "socket://host:port" name.
 */
public interface SocketConnection extends StreamConnection {
}
