/*
 * Callback subtype that gets the Response object together with its raw body bytes.
 */
package app.config;

/** Hears the reply to a server image request (AvatarManager.requestImage): its head and bytes. */
interface sa extends Callback {
    void onResponse(Response response, byte[] data);
}
