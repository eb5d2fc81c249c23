/*
 * Draws text broken into lines that fit the width it gets. Measuring wraps the text to the width
 * the parent allows, or never when that width is unspecified. Drawing wraps again at the actual
 * width and places the block and each line by the anchor bits.
 */
package app.config;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text, wrapped at word ends to the label's width and at '\n', aligned by Graphics anchor bits
 * (1 centred across, 2 centred down, 8 right, 32 bottom). A localized label turns its `_key`
 * tokens into text.
 */
public class Label extends Widget {
    /**
     * Public so a caller can recolour the text directly; draw reads it on each paint.
     */
    public int textColor = DialogStyle.TEXT_COLOR;
    /**
     * Already localized when the label is localized.
     */
    String text;
    private final boolean localized;
    private ActionListener2 font;
    private int alignment;

    public Label(String text) {
        this(text, ActionListener2.defaultFont(), true);
    }

    public Label(String text, ActionListener2 font, boolean localized) {
        this.font = font;
        this.localized = localized;
        setText(text);
    }

    public void setText(String text) {
        // Only a localized label goes through localizeText, which also turns null into ""; an
        // unlocalized label keeps null as it is.
        this.text = localized ? Localizer.localizeText(text) : text;
        requestLayout();
        invalidate();
    }

    public void setFont(ActionListener2 font) {
        this.font = font;
        requestLayout();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        invalidate();
    }

    /**
     * Returns the lines for the width. Each '\n' starts a paragraph, and a paragraph too wide is
     * cut at the last space whose prefix fits, the space dropped. With "ab cd ef" where only "ab
     * cd" fits, the lines are "ab cd" and "ef".
     */
    private Vector lines(int width) {
        Vector lines = new Vector();
        int start = 0;
        // The <= lets the text end (or empty text) yield one more, possibly empty, line; start is
        // then pushed past length to stop.
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end == -1 ? text.length() : end);
            // A paragraph with no space after index 0 is left whole even if it is too wide.
            while (font.stringWidth(paragraph) > width && paragraph.indexOf(' ') > 0) {
                int cut = paragraph.lastIndexOf(' ');
                // Steps back space by space until the prefix fits.
                while (cut > 0 && font.stringWidth(paragraph.substring(0, cut)) > width) {
                    cut = paragraph.lastIndexOf(' ', cut - 1);
                }
                // When even the first word is too wide, it is cut at the first space and overflows
                // on its own line.
                if (cut <= 0) {
                    cut = paragraph.indexOf(' ');
                }
                lines.addElement(paragraph.substring(0, cut));
                paragraph = paragraph.substring(cut + 1);
            }
            lines.addElement(paragraph);
            // No '\n' left: length+1 ends the loop; otherwise continue after the newline, so a
            // trailing '\n' adds an empty last line.
            start = end == -1 ? text.length() + 1 : end + 1;
        }
        return lines;
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // MAX_VALUE disables wrapping when the parent sets no width; otherwise the room is the
        // offered size less padding.
        int room = (parentWidthSpec & MeasureSpec.MODE_MASK) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : (parentWidthSpec & MeasureSpec.SIZE_MASK) - getHorizontalPadding();
        Vector lines = lines(room);
        int width = 0;
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, font.stringWidth((String) lines.elementAt(i)));
        }
        // Width is the widest wrapped line plus padding, and height is the line count times font
        // height plus padding, each at least the minimum. Empty text still measures one line tall.
        setMeasuredDimension(resolveSize(Math.max(minWidth, width + getHorizontalPadding()), parentWidthSpec),
                resolveSize(Math.max(minHeight, lines.size() * font.getHeight() + getVerticalPadding()),
                        parentHeightSpec));
    }

    @Override
    public void draw(Graphics g) {
        if (!isDrawable(g)) {
            return;
        }
        int width = bounds.width - getHorizontalPadding();
        // Wrapped again at the width actually given, which can differ from the width measured.
        Vector lines = lines(width);
        // The whole block is offset vertically once, then each line is offset horizontally by its
        // own width.
        int y = bounds.top() + paddingTop
                + verticalOffset(alignment, bounds.height - getVerticalPadding(), lines.size() * font.getHeight());
        g.setColor(textColor);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int x = bounds.left() + paddingLeft + horizontalOffset(alignment, width, font.stringWidth(line));
            font.drawString(g, x, y, 0, line);
            y += font.getHeight();
        }
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
