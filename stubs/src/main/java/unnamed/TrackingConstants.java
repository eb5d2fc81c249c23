// Stand-in for the analytics hit parameter names: the tracking id's.
package unnamed;

final class TrackingConstants {
    static final String TRACKING_ID = "&tid";
}
