/*
 * Single no-argument callback that Widget.invalidate runs after placing a dirty area.
 */
package app.config;

public interface InvalidateListener {

    void onInvalidate();
}
