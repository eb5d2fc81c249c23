/*
 * Child widgets kept in order; addChild without an index appends.
 */
package app.config;

/** A widget that holds child widgets. */
public interface Group {
    int getChildCount();

    Widget getChild(int index);

    boolean removeChild(Widget child);

    void addChild(Widget child, int index);

    void addChild(Widget child);
}
