/*
 * Edits a single line of text from incoming key codes and draws it, with a caret while the field
 * is active.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/** A one-line text field: typed characters go at its end and the clear key takes the last one. */
public class TextInput extends Widget implements TouchListener {
    /**
     * The key code that deletes the last character.
     */
    static final int KEY_CLEAR = -8;

    private final StringBuffer text;

    public TextInput(String text) {
        this.text = new StringBuffer(text);
        setFlag(FOCUSABLE | SCREEN_DEPENDENT, true);
        setPadding(DialogStyle.MARGIN, DialogStyle.MARGIN, DialogStyle.MARGIN, DialogStyle.MARGIN);
        // The field listens to itself, so the codes routed to its touch listeners edit its text.
        addTouchListener(this);
    }

    public String getText() {
        return text.toString();
    }

    @Override
    public boolean isMostlyOnScreen(Event event) {
        // Counts as on screen only when the base check passes and Dispatcher.tryFocusNext accepts
        // it.
        return super.isMostlyOnScreen(event) && Dispatcher.tryFocusNext(this);
    }

    @Override
    public boolean onTouchDown(Widget widget, int code) {
        // Codes from 32 upward are characters, so code 97 appends 'a'. Clear on empty text, or any
        // other code below 32, returns false and leaves the text unchanged.
        if (code >= ' ') {
            text.append((char) code);
        } else if (code == KEY_CLEAR && text.length() > 0) {
            text.setLength(text.length() - 1);
        } else {
            return false;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchMove(Widget widget, int code) {
        // A move repeats the code, so each move appends or deletes again.
        return onTouchDown(widget, code);
    }

    @Override
    public boolean onTouchUp(Widget widget, int code) {
        // Consumes the release of the codes onTouchDown handles, without changing anything.
        return code >= ' ' || code == KEY_CLEAR;
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // The field takes the width it is given.
        ActionListener2 font = ActionListener2.defaultFont();
        // Only an unspecified width uses the text's width plus padding; any other mode takes the
        // given size.
        int width = (parentWidthSpec & MeasureSpec.MODE_MASK) == MeasureSpec.UNSPECIFIED
                ? font.stringWidth(getText()) + getHorizontalPadding() : parentWidthSpec & MeasureSpec.SIZE_MASK;
        setMeasuredDimension(width,
                resolveSize(font.getHeight() + getVerticalPadding(), parentHeightSpec));
    }

    @Override
    public void draw(Graphics g) {
        if (!isDrawable(g)) {
            return;
        }
        ClipUtil.fillBackground(g, bounds, 0xFFFFFF, hasFlag(ACTIVE) ? DialogStyle.FOCUS_FRAME_COLOR : 0x202020);
        // A trailing bar marks the insertion point while the field is active.
        String shown = hasFlag(ACTIVE) ? getText() + "|" : getText();
        g.setColor(0x000000);
        ActionListener2.defaultFont().drawString(g, bounds.left() + paddingLeft, bounds.top() + paddingTop, 0, shown);
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
