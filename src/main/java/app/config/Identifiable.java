/*
 * Lets players and similar objects be matched by their int id.
 */
package app.config;

/**
 * Something known by a numeric id, such as a player.
 */
public interface Identifiable {
    int getId();
}
