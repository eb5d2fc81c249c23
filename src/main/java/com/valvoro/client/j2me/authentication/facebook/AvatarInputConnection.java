/*
 * Exposes the signed-in Facebook user's profile picture as a J2ME InputConnection. openInputStream
 * builds a Graph API picture URL from the ID that FacebookAuthManager keeps in a static field and
 * opens it. openDataInputStream opens a stream once, keeps it in a field and wraps it. close
 * releases the kept stream so that a later call opens a fresh one.
 */
package com.valvoro.client.j2me.authentication.facebook;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.microedition.io.InputConnection;

public class AvatarInputConnection implements InputConnection {
    private InputStream in = null;

    /* (non-Javadoc)
     * @see javax.microedition.io.InputConnection#close()
     */
    @Override
    public void close() throws IOException {
        if (in != null) {
            in.close();
            in = null;
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.io.InputConnection#openDataInputStream()
     */
    @Override
    public DataInputStream openDataInputStream() throws IOException {
        if (in == null) {
            in = openInputStream();
        }
        return new DataInputStream(in);
    }

    /* (non-Javadoc)
     * @see javax.microedition.io.InputConnection#openInputStream()
     */
    @Override
    public InputStream openInputStream() throws IOException {
        // Fails before any network access when no login has stored an ID yet.
        if (FacebookAuthManager.userFbId == null) {
            throw new IOException("No Facebook user ID has been provided");
        }

        URL url = new URL("https://graph.facebook.com/" + FacebookAuthManager.userFbId + "/picture?width=9999");
        System.out.println("avatar url: " + url);
        return url.openConnection().getInputStream();
    }
}
