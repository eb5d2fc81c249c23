package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Read-only targeting values that an ad request carries, such as keywords, location, birthday and
 * child-directed tagging.
 */
public interface AdTargeting {
  int getGender();

  Set<String> getKeywords();

  Location getLocation();

  boolean isTestDevice();

  boolean isDesignedForFamilies();

  Date getBirthday();

  int getTagForChildDirected();
}
