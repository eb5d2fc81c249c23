/*
 * Abstract base whose subclasses supply onStart. It keeps a static weak map from Activity to
 * helper, whose entries can vanish once their activity is collected, and a static lock object.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class FragmentHelper {
    private static final Map<Activity, FragmentHelper> fragmentMap = new WeakHashMap();
    private static final Object sLock = new Object();

    public abstract void onStart();
}
