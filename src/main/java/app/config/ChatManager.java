/*
 * A static Hashtable maps each owner object to its ChatModel. chatFor creates a chat on demand,
 * release drops the chat by the model a log shows, and hasOpenChat checks the owners against
 * ScreenRegistry.tables().
 */
package app.config;

import java.util.Enumeration;
import java.util.Hashtable;

/** The chats: one for each owner (an open table), made when first asked for. */
public final class ChatManager {
    private static final Hashtable chats = new Hashtable();

    private ChatManager() {
    }

    /** The owner's chat; null for no owner. */
    public static ChatModel chatFor(Object owner) {
        if (owner == null) {
            return null;
        }
        ChatModel chat = (ChatModel) chats.get(owner);
        if (chat == null) {
            chat = new ChatModel();
            chats.put(owner, chat);
        }
        return chat;
    }

    /** The log's screen is closed: the chat it shows is done with. */
    public static void release(ChatLog log) {
        for (Enumeration owners = chats.keys(); owners.hasMoreElements();) {
            Object owner = owners.nextElement();
            // The models are compared by identity, so every owner sharing that model is removed; a
            // log with no model matches nothing, since a Hashtable holds no null values.
            if (chats.get(owner) == log.model) {
                chats.remove(owner);
            }
        }
    }

    /** Whether a chat is open that belongs to no open table. */
    public static boolean hasOpenChat() {
        for (Enumeration owners = chats.keys(); owners.hasMoreElements();) {
            // Returns true as soon as one owner is missing from the open tables.
            if (!ScreenRegistry.tables().contains(owners.nextElement())) {
                return true;
            }
        }
        return false;
    }
}
