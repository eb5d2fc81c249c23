/*
 * Keeps released objects in a list and hands back the last one released first. When none is left,
 * it makes one through the class's no-argument constructor.
 */
package app.config;

/** Objects of one class for reuse: obtain gives a released one, else a new one. */
final class EntityPool {
    private final Class type;
    private final ObjectList free = new ObjectList();

    EntityPool(Class type, byte unused) {
        this.type = type;
    }

    Object obtain() {
        if (!free.isEmpty()) {
            Object item = free.get(free.size() - 1);
            free.remove(item);
            return item;
        }
        try {
            // Any failure of newInstance becomes an IllegalStateException naming the class.
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can't make a " + type.getName() + ": " + e);
        }
    }

    void release(Object item) {
        // A second release of the same object keeps one copy, so the object is not handed out
        // twice by that.
        if (!free.contains(item)) {
            free.add(item);
        }
    }
}
