package app.config;

/**
 * A service's way to the server: it sends the service's messages over the game connection and
 * gets the replies addressed to its service.
 */
public abstract class Transport {
    protected final Environment environment;
    int serviceId;

    protected Transport(Environment environment) {
        this.environment = environment;
    }

    public final void send(int messageId, byte[] data) {
        environment.send(serviceId, messageId, data);
    }

    /** A reply of the server to this service; runs on the connection's reader thread. */
    protected abstract void onMessage(int messageId, byte[] data);
}
