/*
 * An immutable pair of a game's id and its name key, both set once in the constructor.
 */
package app.config;

/** A kind of game the server offers: its id and the key of its name. */
public final class GameKind {
    public final int id;
    public final String key;

    public GameKind(int id, String key) {
        this.id = id;
        this.key = key;
    }
}
