package unnamed;

import android.location.Location;

/** Stand-in for Google Play services' LocationListener. */
public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
