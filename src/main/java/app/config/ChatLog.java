/*
 * Draws a chat's lines top-down from its padding corner, in one font and one colour. It sizes
 * itself for a fixed number of lines, and on each draw it takes the newest of the model's lines up
 * to that number.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/** Shows the last lines of a chat (its model), the newest at the bottom. */
public final class ChatLog extends Widget {
    ChatModel model;
    ActionListener2 font = ActionListener2.defaultFont();
    int textColor = DialogStyle.TEXT_COLOR;
    /** With all, every kept line; else the last maxLines. */
    boolean all;
    private int maxLines = 1;

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /** Adds a line to the chat shown. */
    public void append(String line) {
        if (model != null) {
            model.add(line);
            invalidate();
        }
    }

    private int shownLines() {
        // With no model, no lines are shown.
        int kept = model != null ? model.lines.size() : 0;
        return all ? kept : Math.min(kept, maxLines);
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // When all lines are shown, height is reserved for CHAT_LIMIT lines even if fewer are
        // kept, so the widget does not resize as lines come in.
        int lines = all ? GameConfig.CHAT_LIMIT : maxLines;
        setMeasuredDimension(resolveSize(minWidth, parentWidthSpec),
                resolveSize(lines * font.getHeight() + getVerticalPadding(), parentHeightSpec));
    }

    @Override
    public void draw(Graphics g) {
        if (!isDrawable(g)) {
            return;
        }
        int count = shownLines();
        int y = bounds.top() + paddingTop;
        g.setColor(textColor);
        for (int i = model != null ? model.lines.size() - count : 0; count > 0; i++, count--) {
            font.drawString(g, bounds.left() + paddingLeft, y, 0, (String) model.lines.elementAt(i));
            y += font.getHeight();
        }
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
