// Stand-in for support-v4's SimpleArrayMap (served only as an AAR): a map.
package unnamed;

import java.util.HashMap;

public class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
