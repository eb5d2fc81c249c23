// Stand-in for Play-services Objects.equal: null-safe equality.
package unnamed;

import java.util.Objects;

final class Equality {
    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
