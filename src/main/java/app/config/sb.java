/*
 * Callback subtype with a single method that takes one user's image as a byte array.
 */
package app.config;

/** Hears the bytes of a user's avatar (AvatarManager.requestAvatarData). */
interface sb extends Callback {
    void onData(byte[] data);
}
