/*
 * Each notice names the request's class, so one listener can follow several kinds of request.
 */
package app.config;

/**
 * What every service request's listener hears besides its reply: the request went out, or it was
 * refused (busy: a request of the same kind is still waiting; else the service is not active).
 */
public interface Callback {

    void onSent(Class type);

    void onReject(Class type, boolean busy);
}
