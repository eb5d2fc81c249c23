package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Stand-in for the J2ME platform (CLDC Generic Connection Framework, public standard): opens
 * "socket://host:port" as a StreamConnection over a java.net.Socket; other schemes are not there.
 */
public class Connector {

    public static Connection open(String name) throws IOException {
        int colon = name.lastIndexOf(':');
        if (!name.startsWith("socket://") || colon < 9) {
            throw new ConnectionNotFoundException(name);
        }
        final Socket socket = new Socket(name.substring(9, colon), Integer.parseInt(name.substring(colon + 1)));
        return new StreamConnection() {
            public InputStream openInputStream() throws IOException {
                return socket.getInputStream();
            }

            public DataInputStream openDataInputStream() throws IOException {
                return new DataInputStream(openInputStream());
            }

            public OutputStream openOutputStream() throws IOException {
                return socket.getOutputStream();
            }

            public DataOutputStream openDataOutputStream() throws IOException {
                return new DataOutputStream(openOutputStream());
            }

            public void close() throws IOException {
                socket.close();
            }
        };
    }
}
