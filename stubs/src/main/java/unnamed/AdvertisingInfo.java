package unnamed;

/** Stand-in for Google Play services' AdvertisingIdClient.Info. */
public class AdvertisingInfo {
    /**
     * No limit-ad-tracking flag, unlike AdvertisingIdClient.Info.
     */
    public final String id;

    AdvertisingInfo(String id) {
        this.id = id;
    }
}
