/*
 * Tracks the waiting requests of one server service and whether requests may go out at all. Each
 * reply class can have one waiting listener. request checks and records a listener under a lock,
 * and the reply handler claims it with find. setActive switches the service on or off and refuses
 * every waiting listener when it goes off. Listeners hear onSent or onReject outside the lock.
 */
package app.config;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A server service (avatars are service 13). A request registers its listener under the
 * listener's class; the reply handler takes it back with find. Requests are refused while the
 * service is not active, which it becomes with the login and stops being when the connection ends.
 */
public abstract class ServiceBase {
    final int serviceId;
    public final Transport client;
    /**
     * Maps a reply class to the listener waiting for it. It is guarded by its own monitor because
     * replies arrive on the connection's reader thread.
     */
    private final Hashtable pending = new Hashtable();
    private boolean active;

    /**
     * activeBeforeLogin: the service may be asked before a user is logged in. One made after the
     * login is active at once.
     */
    protected ServiceBase(int serviceId, boolean activeBeforeLogin) {
        this.serviceId = serviceId;
        active = activeBeforeLogin || Session.isLoggedIn();
        // createTransport runs inside this constructor, before the subclass's own field
        // initializers, so an implementation must not use those fields.
        client = createTransport();
        client.serviceId = serviceId;
        Environment.current().add(this);
    }

    /**
     * True when the message may be sent now. With replace, a waiting request of the same kind
     * gives way; without it, the new one is refused.
     */
    protected final boolean request(Class type, Callback listener, boolean replace) {
        boolean accepted;
        synchronized (pending) {
            accepted = active && isAvailable() && (replace || !pending.containsKey(type));
            if (accepted) {
                pending.put(type, listener);
            }
        }
        if (!accepted) {
            // The flag tells the listener why it was refused. True means the service was active
            // but busy with a request of that kind, or isAvailable said no; false means the
            // service is off.
            listener.onReject(type, active);
            return false;
        }
        listener.onSent(type);
        return true;
    }

    /** The listener waiting for a reply of this kind, or null; it waits no longer. */
    protected final Object find(Class type) {
        synchronized (pending) {
            return pending.remove(type);
        }
    }

    /** Going inactive refuses the waiting requests, so their listeners can ask again later. */
    final void setActive(boolean now) {
        Hashtable refused = new Hashtable();
        synchronized (pending) {
            active = now;
            if (!now) {
                // Listeners are copied under the lock and refused after it is released, so their
                // callbacks run without holding pending.
                refused.putAll(pending);
                pending.clear();
            }
        }
        for (Enumeration e = refused.keys(); e.hasMoreElements();) {
            Class type = (Class) e.nextElement();
            ((Callback) refused.get(type)).onReject(type, false);
        }
        // Runs after the refusals, so an override already sees an empty pending table.
        onActiveChanged(now);
    }

    protected void onActiveChanged(boolean now) {
    }

    protected boolean isAvailable() {
        return true;
    }

    protected abstract Transport createTransport();
}
