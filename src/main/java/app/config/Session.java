/*
 * Keeps the logged-in user in static fields shared by the whole program. login records the id and
 * name; logout only clears the flag.
 */
package app.config;

/**
 * The logged-in user, as the server's login answer names it. The login is a guest login.
 */
public final class Session {
    private static boolean loggedIn;
    private static long userId;
    private static String userName = "";

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static boolean isGuest() {
        return loggedIn;
    }

    public static long getUserId() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    static void login(long id, String name) {
        userId = id;
        userName = name;
        loggedIn = true;
    }

    static void logout() {
        // userId and userName keep the last user's values after logout.
        loggedIn = false;
    }
}
