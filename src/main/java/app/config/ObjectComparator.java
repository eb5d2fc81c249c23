/*
 * The comparison callback that ObjectList.sort uses to order its items.
 */
package app.config;

/** Orders two objects: negative, zero or positive as the first comes before, with or after. */
public interface ObjectComparator {
    int compare(Object obj1, Object obj2);
}
