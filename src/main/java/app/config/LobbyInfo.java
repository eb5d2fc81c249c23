/*
 * Holds the numeric answer to a table request.
 */
package app.config;

/**
 * The answer code of a table request (1 = done).
 */
public final class LobbyInfo {
    public int code;
}
