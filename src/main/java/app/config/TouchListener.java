/*
 * Touch down, move and up callbacks, each taking a widget and an int code.
 */
package app.config;

public interface TouchListener {

    boolean onTouchDown(Widget widget, int code);

    boolean onTouchMove(Widget widget, int code);

    boolean onTouchUp(Widget widget, int code);
}
