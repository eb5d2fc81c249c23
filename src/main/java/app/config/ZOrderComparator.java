package app.config;

/**
 * Orders rectangles by area, largest first, using their area values.
 */
final class ZOrderComparator implements ObjectComparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Rect) obj2).area() - ((Rect) obj1).area();
    }
}
