/*
 * Callback subtype that gets only the Response, with no body bytes.
 */
package app.config;

/** Hears the server's answer to one's own avatar and status (AvatarManager.sendStatus). */
interface sc extends Callback {
    void onStatus(Response response);
}
