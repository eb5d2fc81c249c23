/*
 * A Label that only sets its alignment when it is built.
 */
package app.config;

/** The text of a button: a label centred in its box. */
public class ButtonView extends Label {
    public ButtonView(String text) {
        super(text);
        setAlignment(3);
    }
}
