/*
 * Callback subtype whose one method takes the fetched bytes as an array.
 */
package app.config;

/** Hears the bytes of a predefined avatar (AvatarManager.requestAvatarInfo). */
interface rz extends Callback {
    void onData(byte[] data);
}
