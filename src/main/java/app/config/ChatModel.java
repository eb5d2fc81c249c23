/*
 * A capped Vector of chat lines.
 */
package app.config;

import java.util.Vector;

/** The lines of a table's chat, the last GameConfig.CHAT_LIMIT of them, oldest first. */
public final class ChatModel {
    final Vector lines = new Vector();

    void add(String line) {
        lines.addElement(line);
        // Adding past the cap drops the oldest line, so at most CHAT_LIMIT lines are kept.
        if (lines.size() > GameConfig.CHAT_LIMIT) {
            lines.removeElementAt(0);
        }
    }
}
