/*
 * Pairs an avatar image with a time value; the class holds no logic.
 */
package app.config;

import javax.microedition.lcdui.Image;

/** An avatar in the resolver's cache, with the time it was last used. */
final class CachedAvatar {
    Image image;
    long time;
}
