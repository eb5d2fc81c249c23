/*
 * One shared Environment keeps the registered services. Outgoing messages go straight to
 * NetworkClient.sendService. An incoming reply is decoded into a service id, a message id and a
 * payload, then given to the client of every service with that id. setActive switches all services
 * at once.
 */
package app.config;

import java.util.Vector;

/**
 * The services of the current connection: it carries their messages through NetworkClient and
 * hands each reply to its service's transport.
 */
public final class Environment {
    private static final Environment current = new Environment();
    private final Vector services = new Vector();

    public static Environment current() {
        return current;
    }

    void add(ServiceBase service) {
        services.addElement(service);
    }

    void send(int serviceId, int messageId, byte[] data) {
        NetworkClient.sendService(serviceId, messageId, data);
    }

    void setActive(boolean active) {
        for (int i = 0; i < services.size(); i++) {
            ((ServiceBase) services.elementAt(i)).setActive(active);
        }
    }

    /** A service reply: 1 service id, 2 message id, 3 data. */
    void receive(byte[] reply) throws ProtoException {
        // Missing fields stay 0, and the payload stays empty.
        int serviceId = 0, messageId = 0;
        byte[] data = new byte[0];
        ProtoReader r = ProtoReader.of(reply);
        // A tag of 0 ends the message. The field number is the tag shifted right by 3, and unknown
        // fields are skipped.
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: serviceId = r.readInt(); break;
                case 2: messageId = r.readInt(); break;
                case 3: data = r.readBytes(); break;
                default: r.skip(t);
            }
        }
        // Every service with a matching id gets the message, and a reply with no match is dropped.
        for (int i = 0; i < services.size(); i++) {
            ServiceBase service = (ServiceBase) services.elementAt(i);
            if (service.serviceId == serviceId) {
                service.client.onMessage(messageId, data);
            }
        }
    }
}
