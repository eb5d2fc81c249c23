/*
 * Sends a service's messages tagged with its service id and parses the common head of its replies.
 */
package app.config;

/**
 * A service's way to the server: it sends the service's messages over the game connection and
 * gets the replies addressed to its service.
 */
public abstract class Transport {
    protected final Environment environment;
    /**
     * Set by ServiceBase right after createTransport; messages sent before that carry 0.
     */
    int serviceId;

    protected Transport(Environment environment) {
        this.environment = environment;
    }

    public final void send(int messageId, byte[] data) {
        environment.send(serviceId, messageId, data);
    }

    /**
     * A reply of the server to this service; runs on the connection's reader thread. A reply that
     * can't be read ends the connection, as any frame that can't be read does.
     */
    protected abstract void onMessage(int messageId, byte[] data) throws ProtoException;

    /** Reads the head of a reply {1 code, 2 message, 3 body} into response; gives the body. */
    protected static byte[] readReply(byte[] data, Response response) throws ProtoException {
        // Without field 3 the body is empty rather than null, so body parsers get no fields and
        // keep their defaults. Response fields absent from the data keep their values.
        byte[] body = new byte[0];
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: response.code = r.readInt(); break;
                case 2: response.message = r.readString(); break;
                case 3: body = r.readBytes(); break;
                default: r.skip(t);
            }
        }
        return body;
    }
}
