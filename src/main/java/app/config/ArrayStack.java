/*
 * A stack that grows by doubling when full. It offers only push, and its fields are public for
 * direct reading.
 */
package app.config;

/**
 * A stack of objects in a growing array: items[0] is the bottom, items[count - 1] the top.
 */
public final class ArrayStack {
    public Object[] items = new Object[16];
    public int count;

    public final boolean isEmpty() {
        return count == 0;
    }

    public final void push(Object item) {
        if (count == items.length) {
            // For example, the 17th push copies the 16 items into an array of 32.
            Object[] grown = new Object[count * 2];
            System.arraycopy(items, 0, grown, 0, count);
            items = grown;
        }
        items[count++] = item;
    }
}
