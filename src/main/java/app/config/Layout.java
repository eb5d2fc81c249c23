/*
 * Grid of widgets, one a cell, laid out in row-major cells (index row × columns + column).
 * Measuring sizes columns first, then measures every cell at its column width to size rows, and
 * finally re-measures height -1 cells to fill their cell. onLayout places each cell by its gravity
 * inside its cell. draw paints the background, any cell colours and grid lines, then the children.
 */
package app.config;

import javax.microedition.lcdui.Graphics;

/**
 * A grid: one widget a cell. A column width or row height is pixels (0 or more), a percentage
 * of the room (-1 to -100), the size of its widest or tallest widget (-201), or a share of what is
 * left (-200). Cells can have their own colour, and the grid lines can be drawn.
 */
public class Layout extends Container {
    private final int[] columnSpecs;
    private final int[] rowSpecs;
    private final int[] widths;
    private final int[] heights;
    private final Widget[] cells;
    private final int[] cellColors;
    private boolean gridVisible;
    /** Pixels between the cells. */
    public int spacing;

    public Layout(int[] columnSpecs, int[] rowSpecs) {
        // The spec arrays are held as given, and setColumnWidth and setRowHeight write into them.
        this.columnSpecs = columnSpecs;
        this.rowSpecs = rowSpecs;
        widths = new int[columnSpecs.length];
        heights = new int[rowSpecs.length];
        cells = new Widget[columnSpecs.length * rowSpecs.length];
        cellColors = new int[cells.length];
        // -1 marks a cell with no colour of its own; draw skips it.
        for (int i = 0; i < cellColors.length; i++) {
            cellColors[i] = -1;
        }
    }

    /** A pattern repeated to the length, e.g. (5, {a, b}) gives {a, b, a, b, a}. */
    public static int[] expandIds(int length, int[] pattern) {
        int[] ids = new int[length];
        for (int i = 0; i < length; i++) {
            ids[i] = pattern[i % pattern.length];
        }
        return ids;
    }

    /** Puts the widget in the cell, in place of the one there; null empties the cell. */
    public void placeChild(Widget widget, int column, int row) {
        // With 3 columns, column 1 of row 2 is cell 7. The widget that was there is removed from
        // the children first, so a cell never holds two.
        int cell = row * columnSpecs.length + column;
        if (cells[cell] != null) {
            removeChild(cells[cell]);
        }
        cells[cell] = widget;
        if (widget != null) {
            addChild(widget);
        }
    }

    public void setColumnWidth(int width, int column) {
        // Takes a spec, not just pixels, so a percentage or -200/-201 can be set; the next layout
        // applies it.
        columnSpecs[column] = width;
        requestLayout();
    }

    public void setRowHeight(int height, int row) {
        rowSpecs[row] = height;
        requestLayout();
    }

    public void setCellColor(int column, int row, int rgb) {
        cellColors[row * columnSpecs.length + column] = rgb;
        invalidate();
    }

    public void setGridVisible(boolean visible) {
        gridVisible = visible;
        invalidate();
    }

    /** The colour behind the cells, drawn unless the grid is transparent. */
    public void setColor(int rgb) {
        // The background colour lives in the widget's tag, which draw reads back with getTag.
        setTag(rgb);
        invalidate();
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // Columns must be sized before rows, because each cell's height is measured at its
        // column's exact width.
        int columns = columnSpecs.length;
        int rows = rowSpecs.length;
        // Room for the columns is the offered width less padding and the gaps between them.
        int widthRoom = (parentWidthSpec & MeasureSpec.SIZE_MASK) - getHorizontalPadding() - spacing * (columns - 1);
        // Width counts as bounded under AT_MOST too; rows below need EXACTLY.
        boolean widthBounded = (parentWidthSpec & MeasureSpec.MODE_MASK) != MeasureSpec.UNSPECIFIED;
        for (int c = 0; c < columns; c++) {
            widths[c] = 0;
            for (int r = 0; r < rows; r++) {
                Widget cell = cells[r * columns + c];
                // Only -200 and -201 columns need the content width; unspecified height lets a
                // cell report its natural width.
                if (columnSpecs[c] < -100 && cell != null) {
                    cell.measure(childMeasureSpec(parentWidthSpec, getHorizontalPadding(), cell.layoutParams.width),
                            MeasureSpec.UNSPECIFIED);
                    widths[c] = Math.max(widths[c], cell.measuredWidth);
                }
            }
        }
        sizes(columnSpecs, widths, widthRoom, widthBounded);
        for (int r = 0; r < rows; r++) {
            heights[r] = 0;
            for (int c = 0; c < columns; c++) {
                Widget cell = cells[r * columns + c];
                if (cell != null) {
                    // A fixed row height is passed as exact; any other row spec lets the cell
                    // choose its height.
                    int rowSpec = rowSpecs[r] >= 0 ? rowSpecs[r] | MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED;
                    cell.measure(childMeasureSpec(widths[c] | MeasureSpec.EXACTLY, 0, cell.layoutParams.width),
                            childMeasureSpec(rowSpec, 0, cell.layoutParams.height));
                    heights[r] = Math.max(heights[r], cell.measuredHeight);
                }
            }
        }
        int heightRoom = (parentHeightSpec & MeasureSpec.SIZE_MASK) - getVerticalPadding() - spacing * (rows - 1);
        // Rows share leftover space only when the parent fixes the height; otherwise a -200 row
        // keeps its tallest cell.
        sizes(rowSpecs, heights, heightRoom,
                (parentHeightSpec & MeasureSpec.MODE_MASK) == MeasureSpec.EXACTLY);
        for (int i = 0; i < cells.length; i++) {
            // A cell asking for height -1 is measured a second time at the exact cell size, now
            // that the row height is known.
            if (cells[i] != null && cells[i].layoutParams.height == -1) {
                cells[i].measure(widths[i % columns] | MeasureSpec.EXACTLY, heights[i / columns] | MeasureSpec.EXACTLY);
            }
        }
        // The grid's own size is the sum of column widths and row heights plus gaps and padding,
        // at least the minimum size.
        int width = spacing * (columns - 1) + getHorizontalPadding();
        for (int c = 0; c < columns; c++) {
            width += widths[c];
        }
        int height = spacing * (rows - 1) + getVerticalPadding();
        for (int r = 0; r < rows; r++) {
            height += heights[r];
        }
        setMeasuredDimension(resolveSize(Math.max(width, minWidth), parentWidthSpec),
                resolveSize(Math.max(height, minHeight), parentHeightSpec));
    }

    /** Turns specs into sizes; sized holds the content sizes, kept for -201 and for shares when unbounded. */
    private static void sizes(int[] specs, int[] sized, int room, boolean bounded) {
        // Fixed and percentage sizes, and kept content sizes, are taken from the room first; a
        // -200 under bounded room is counted as a share and sized afterwards.
        int left = room;
        int shares = 0;
        for (int i = 0; i < specs.length; i++) {
            if (specs[i] >= 0) {
                sized[i] = specs[i];
            } else if (specs[i] >= -100) {
                // Percentages are of the whole room, not of what is left: room 200 with -50 gives
                // 100.
                sized[i] = room * -specs[i] / 100;
            } else if (specs[i] == -200 && bounded) {
                shares++;
                continue;
            }
            // Unbounded -200 and -201 entries keep their content size here and still reduce what
            // is left.
            left -= sized[i];
        }
        for (int i = 0; i < specs.length && shares > 0; i++) {
            if (specs[i] == -200) {
                // Shares split what is left evenly. With specs {30, -50, -200} and room 200, sizes
                // are 30 and 100, and the share gets 70. The result is never negative.
                sized[i] = Math.max(0, left / shares);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are relative to the grid; padding comes first and each step adds the cell size
        // plus spacing.
        int y = paddingTop;
        for (int r = 0; r < rowSpecs.length; r++) {
            int x = paddingLeft;
            for (int c = 0; c < columnSpecs.length; c++) {
                Widget cell = cells[r * columnSpecs.length + c];
                if (cell != null) {
                    // A smaller cell widget is placed inside its cell by its own gravity.
                    cell.setBounds(x + horizontalOffset(cell.gravity, widths[c], cell.measuredWidth),
                            y + verticalOffset(cell.gravity, heights[r], cell.measuredHeight),
                            cell.measuredWidth, cell.measuredHeight);
                }
                x += widths[c] + spacing;
            }
            y += heights[r] + spacing;
        }
    }

    @Override
    public void draw(Graphics g) {
        if (!isDrawable(g)) {
            return;
        }
        // A transparent grid paints no background, only cell colours and lines.
        if (!isTransparent()) {
            ClipUtil.fillBackground(g, bounds, getTag());
        }
        int y = bounds.top() + paddingTop;
        for (int r = 0; r < rowSpecs.length; r++) {
            int x = bounds.left() + paddingLeft;
            for (int c = 0; c < columnSpecs.length; c++) {
                int color = cellColors[r * columnSpecs.length + c];
                // A Rect is built only for cells that draw something, skipping plain cells.
                if (color != -1 || gridVisible) {
                    Rect cell = new Rect(x, y, widths[c], heights[r]);
                    if (color != -1) {
                        ClipUtil.fillBackground(g, cell, color);
                    }
                    if (gridVisible) {
                        new Border(DialogStyle.FRAME_COLOR).draw(g, cell);
                    }
                }
                x += widths[c] + spacing;
            }
            y += heights[r] + spacing;
        }
        drawChildren(g, bounds.left(), bounds.top());
    }
}
