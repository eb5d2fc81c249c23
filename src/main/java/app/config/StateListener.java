/*
 * The single callback that every widget and screen uses to report an action by code.
 */
package app.config;

/**
 * Hears what a widget or screen reports: code 1 a button was pressed, 2 a dialog closed, 7 the
 * OK (left soft) key, 8 Back (the right soft key); sender reports it about target.
 */
public interface StateListener {
    void onAction(int code, Widget sender, Widget target);
}
