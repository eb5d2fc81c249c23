/*
 * Shared notification state: content info, title, text, and a visibility flag that starts false.
 */
package unnamed;

public abstract class NotificationBase {
    ContentInfo contentInfo;
    CharSequence title;
    CharSequence text;
    boolean visible = false;
}
