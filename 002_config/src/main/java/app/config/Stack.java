package app.config;

/** A scrolling list: widgets one under the other in its content column. */
public class Stack extends WindowManager {
    public final Column content = new Column();

    public Stack() {
        content.setFillWidth(true);
        content.setSpacing(DialogStyle.MARGIN);
        addChild(content);
    }

    public void add(Widget widget) {
        content.addChild(widget);
    }
}
