/*
 * Wraps one listener value in a volatile field so that every thread sees its latest assignment.
 */
package unnamed;

public final class ListenerHolder<L> {
    volatile L value;

}
