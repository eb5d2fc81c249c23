/*
 * A widget that paints one cell of a sprite sheet whose cells are one board square in each
 * direction. The setters only store frame, colour variant and alignment and ask for a redraw; draw
 * applies them to the sprite and places it inside the widget's bounds by the alignment.
 */
package app.config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A chess piece of the pieces' sheet: its frame the kind less 1, its colour index the side. */
public final class PieceIcon extends Widget {
    private final Drawable sprite;
    private int frame;
    private int colorIndex;
    private int alignment;

    public PieceIcon(Image sheet) {
        // The cell size is taken from BoardOverlay.squareSize at construction, so a later change
        // to that value does not resize this icon.
        sprite = new Drawable(sheet, BoardOverlay.squareSize, BoardOverlay.squareSize);
    }

    public void setFrame(int frame) {
        this.frame = frame;
        invalidate();
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        invalidate();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        invalidate();
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // Asks for the sprite size plus padding, resolved against the parent's size specs.
        setMeasuredDimension(resolveSize(sprite.getWidth() + getHorizontalPadding(), parentWidthSpec),
                resolveSize(sprite.getHeight() + getVerticalPadding(), parentHeightSpec));
    }

    @Override
    public void draw(Graphics g) {
        if (isDrawable(g)) {
            // Frame and variant are set just before each draw because this is the only place they
            // reach the sprite.
            sprite.setFrame(frame);
            sprite.setVariant(colorIndex);
            sprite.draw(g, bounds.left() + horizontalOffset(alignment, bounds.width, sprite.getWidth()),
                    bounds.top() + verticalOffset(alignment, bounds.height, sprite.getHeight()));
        }
    }

    @Override
    public void onWindowFocusChanged(int hasFocus) {
    }
}
