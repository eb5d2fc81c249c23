/*
 * A mutable holder of one table message; ply only carries meaning when type is 1.
 */
package app.config;

/**
 * What a player sends to the table (MidletGameLogic writes and reads it in place): 1 type
 * (1 ply, 2 resignation, 3 draw offer, 4 draw declined, 5 draw accepted), 2 the ply for type 1.
 */
public final class MoveMessage {
    public int type;
    public PlyMessage ply;
}
