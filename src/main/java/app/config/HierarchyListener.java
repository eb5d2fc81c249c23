/*
 * Callbacks for a widget being attached, changing visibility, or detached.
 */
package app.config;

public interface HierarchyListener {

    void onAttached(Widget widget);

    void onVisibilityChanged(Widget widget);

    void onDetached(Widget widget);
}
