// Stand-in for Play-services GoogleApiAvailability: which connection errors the user can resolve.
package unnamed;

public class PlayServicesAvailability {
    private static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    /** Whether the user can resolve the error: Play services missing, out of date, disabled or invalid. */
    public boolean aY(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
