/*
 * Wraps one ChatLog and forwards its settings to it. The model, the font and the expansion go
 * straight to the log, while the text colour is copied on every draw.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/**
 * A chat on a screen: a framed panel with the chat's log (view). Not expanded, the log shows its
 * last lines only.
 */
public final class ChatPanel extends Container {
    public final ChatLog view = new ChatLog();
    public boolean scrollable = true;
    public boolean selectable = true;
    public int textColor = DialogStyle.TEXT_COLOR;
    public int bgColor = DialogStyle.SCREEN_COLOR;
    public int frameColor = DialogStyle.FRAME_COLOR;

    public ChatPanel(ChatModel model, boolean expanded) {
        setTransparent(true);
        view.setFillWidth(true);
        addChild(view);
        setModel(model);
        setExpanded(expanded);
    }

    public void setExpanded(boolean expanded) {
        view.all = expanded;
        // Expansion changes the log's measured height (all lines or maxLines), so it needs a new
        // layout rather than only a repaint.
        requestLayout();
    }

    public void setFont(ActionListener2 font) {
        view.font = font;
        requestLayout();
    }

    public void setModel(ChatModel model) {
        view.model = model;
        invalidate();
    }

    /** Shows no chat any more. */
    public void reset() {
        setModel(null);
    }

    @Override
    public void draw(Graphics g) {
        // Copied here so that a changed textColor takes effect on the next draw without any extra
        // call.
        view.textColor = textColor;
        super.draw(g);
        if (isDrawable(g)) {
            g.setColor(frameColor);
            // The frame is drawn after the children so that it sits on top; MIDP's drawRect covers
            // width+1 by height+1 pixels, hence the -1.
            g.drawRect(bounds.left(), bounds.top(), bounds.width - 1, bounds.height - 1);
        }
    }
}
