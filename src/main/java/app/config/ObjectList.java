/*
 * An array-backed list: items holds the elements in slots 0 to count-1, and unused slots are kept
 * null. Inserting shifts later elements right, removing shifts them left, and capacity at least
 * doubles when it grows.
 */
package app.config;

/**
 * A growable list of objects, with the (element, index) argument order of the J2ME Vector. set
 * past the end grows the list with nulls.
 */
public class ObjectList {
    private Object[] items;
    private int count;

    public ObjectList() {
        this(10);
    }

    public ObjectList(int capacity) {
        // A capacity below 1 is raised to 1.
        items = new Object[Math.max(capacity, 1)];
    }

    public final void ensureCapacity(int capacity) {
        if (capacity > items.length) {
            // The array grows to the larger of the requested size and twice its current size: a
            // full list of 10 that gets one more element goes to 20 slots.
            Object[] bigger = new Object[Math.max(capacity, items.length * 2)];
            System.arraycopy(items, 0, bigger, 0, count);
            items = bigger;
        }
    }

    public final int size() {
        return count;
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final Object get(int index) {
        if (index < 0 || index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return items[index];
    }

    public final Object first() {
        return get(0);
    }

    public final void add(Object item) {
        add(item, count);
    }

    public final void add(Object item, int index) {
        if (index < 0 || index > count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        ensureCapacity(count + 1);
        // Elements from index on move one slot right; index may equal count, which appends.
        System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = item;
        count++;
    }

    public final void set(Object item, int index) {
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        // Setting past the end raises count to index+1 and leaves the slots in between null.
        // Example: set at index 5 of a 2-element list gives size 6.
        ensureCapacity(index + 1);
        items[index] = item;
        count = Math.max(count, index + 1);
    }

    public final int indexOf(Object item) {
        for (int i = 0; i < count; i++) {
            // Identity is tried first, so a null item finds the first null slot; otherwise the
            // given item's equals decides.
            if (items[i] == item || item != null && item.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object item) {
        return indexOf(item) != -1;
    }

    public final boolean remove(Object item) {
        int index = indexOf(item);
        if (index == -1) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final void removeAt(int index) {
        get(index);
        count--;
        System.arraycopy(items, index + 1, items, index, count - index);
        // Clears the freed last slot so the list keeps no reference to the removed element.
        items[count] = null;
    }

    public final void clear() {
        while (count > 0) {
            items[--count] = null;
        }
    }

    /** Sorts the list in place, stable, by the comparator. */
    public final void sort(ObjectComparator comparator) {
        // An insertion sort: an item moves left only past elements that compare strictly greater,
        // so equal items keep their order. Its time grows with the square of the size.
        for (int i = 1; i < count; i++) {
            Object item = items[i];
            int j = i - 1;
            while (j >= 0 && comparator.compare(items[j], item) > 0) {
                items[j + 1] = items[j];
                j--;
            }
            items[j + 1] = item;
        }
    }
}
