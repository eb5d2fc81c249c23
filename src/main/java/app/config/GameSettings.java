/*
 * Reads a table's settings out of the Hashtable the server sends, typed by key. Each typed read
 * checks the value's class, so a missing key or a value of the wrong type gives null (or the
 * default), never a ClassCastException. The int-typed helpers take the table type, not the
 * settings.
 */
package app.config;

import java.util.Hashtable;

/**
 * Reads a table's settings (GameParams.settings, TableInfo.info): key to Integer or Boolean, as
 * the server gives them: "chesstype", "partytime" (ms per player), "showlogsingamechat", "stake",
 * "maxbuyin", "private".
 */
public final class GameSettings {
    private GameSettings() {
    }

    /**
     * The raw value, untyped; null when the key is absent.
     */
    public static Object get(Hashtable settings, String key) {
        return settings.get(key);
    }

    /** The boolean setting, or null when the table has none. */
    public static Boolean getBoolean(Hashtable settings, String key) {
        Object value = settings.get(key);
        // A value of any other class, such as an Integer under a boolean key, also reads as null.
        return value instanceof Boolean ? (Boolean) value : null;
    }

    private static Integer getInteger(Hashtable settings, String key) {
        Object value = settings.get(key);
        // Same rule as getBoolean: only an Integer is returned, anything else gives null.
        return value instanceof Integer ? (Integer) value : null;
    }

    /** The time of each player for a party; Constants.partyTime when the table sets none. */
    public static long getPartyTime(Hashtable settings) {
        Integer time = getInteger(settings, "partytime");
        // A table with "partytime" 300000 gives 300000L; with no Integer there, the app-wide
        // Constants.partyTime is used.
        return time != null ? time.longValue() : Constants.partyTime;
    }

    public static Integer getStake(Hashtable settings) {
        return getInteger(settings, "stake");
    }

    public static Integer getMaxBuyIn(Hashtable settings) {
        return getInteger(settings, "maxbuyin");
    }

    public static boolean isPrivateTable(Hashtable settings) {
        // Boolean.TRUE.equals turns a missing or non-Boolean value into false, so the null from
        // getBoolean is never unboxed.
        return Boolean.TRUE.equals(getBoolean(settings, "private"));
    }

    /** What a table of the type plays for: "jm" (faith), "chips", or "" (nothing). */
    public static String getStakeType(int type) {
        return type == 1 ? "jm" : type == 2 ? "chips" : "";
    }

    /** Players may be invited to a table of any type. */
    public static boolean canInvite(int type) {
        return true;
    }

    /** Chess is played one against one: no table type has teams. */
    public static boolean isTeamGame(int type) {
        return false;
    }
}
