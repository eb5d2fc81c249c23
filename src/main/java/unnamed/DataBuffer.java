/*
 * A releasable, iterable collection read by position, where getCount gives the number of valid
 * positions.
 */
package unnamed;

public interface DataBuffer<T> extends Releasable, Iterable<T> {
    int getCount();

    T get(int position);
}
