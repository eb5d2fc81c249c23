/*
 * Pointer callbacks a widget passes on to its listeners. ItemPanel uses touched, released and
 * unfocused to track one press.
 */
package app.config;

/**
 * Hears the pointer on a widget (Widget.addKeyListener): a press with whether it hit the widget,
 * a cancelled gesture, a release, and the pointer leaving the widget.
 */
public interface KeyListener {
    void onChildPressed(Widget sender, Event event);

    void onChildTouched(Widget sender, Event event, boolean hit);

    void onChildReleased(Widget sender, Event event);

    void onChildUnfocused(Widget sender);
}
