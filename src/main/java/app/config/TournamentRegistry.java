/*
 * A static, program-wide table of registration times, keyed by table id.
 */
package app.config;

import java.util.Hashtable;

/** When the user registered at each tournament table: table id (Long) to the time (Long, ms). */
public final class TournamentRegistry {
    public static final Hashtable registrationTimes = new Hashtable();

    private TournamentRegistry() {
    }
}
