/*
 * Holds a column stretched to the list's width, with DialogStyle.MARGIN between entries.
 */
package app.config;

/** A scrolling list: widgets one under the other in its content column, each as wide as the list. */
public class Stack extends WindowManager {
    public final Column content = new Column();

    public Stack() {
        content.setFillWidth(true);
        content.setSpacing(DialogStyle.MARGIN);
        addChild(content);
    }

    /**
     * Stretches the widget before adding it, so every entry spans the column.
     */
    public void add(Widget widget) {
        widget.setFillWidth(true);
        content.addChild(widget);
    }
}
