/*
 * Moves a selection cursor over an 8x8 board by key direction. It slides between squares using one
 * Animator per moving axis and repaints the squares around it. A call to moveCursor with a
 * direction starts a step; later calls with -1 advance it by the elapsed time until both animators
 * finish and the offsets return to 0. showCursor and hideCursor switch visibility and repaint
 * around the current square.
 */
package app.config;

/**
 * Keyboard cursor on the 8x8 board that animates moving between squares and repaints the area
 * around it.
 */
public final class PieceMover extends BoardOverlay {

    /**
     * The square being left. It equals column,row whenever no slide is running, and each tick
     * repaints around it.
     */
    int prevColumn;
    int prevRow;
    /**
     * The target square, 0..7 on each axis; the cursor starts at column 0, row 7.
     */
    int column;
    int row;
    TableCanvas board;
    MidletGameLogic game;
    /**
     * Values the board returns for square 0 on each axis, taken once at construction.
     */
    int startColumn;
    int startRow;
    /**
     * Current slide displacement, read while drawing and reset to 0 when a step ends.
     */
    int offsetX;
    int offsetY;
    /**
     * True while a step slides; new directions are dropped until it clears.
     */
    private boolean animating;
    /**
     * Squares covered on each side by repaintArea; set to 1 and not changed in this class.
     */
    private int rangeX;
    private int rangeY;
    Drawable animator;
    boolean finished;
    private Animator xAnimator;
    private Animator yAnimator;
    /**
     * Starts true; showCursor clears it only when the game accepts input.
     */
    boolean cursorHidden;

    /**
     * Starts hidden and idle at column 0, row 7, with prev equal to the current square, so no
     * slide is pending.
     */
    public PieceMover(MidletGameLogic gameAppr, TableCanvas chessboad, Drawable drawable) {
        this.rangeX = 1;
        this.rangeY = 1;
        this.cursorHidden = true;
        this.animator = null;
        this.xAnimator = null;
        this.yAnimator = null;
        this.board = chessboad;
        this.game = gameAppr;
        this.animator = drawable;
        this.column = 0;
        this.row = 7;
        this.prevColumn = this.column;
        this.prevRow = this.row;
        this.startColumn = chessboad.squareX(0, true);
        this.startRow = chessboad.squareY(0, true);
        this.offsetX = 0;
        this.offsetY = 0;
        this.animating = false;
        this.finished = false;
    }

    private void repaintArea(int x, int y) {
        // Repaints a (2*range+1)-square block around x,y, clipped to 0..7; with range 1 that is
        // up to 3x3.
        for (int i = y + this.rangeY; i >= y - this.rangeY; --i) {
            for (int j = x + this.rangeX; j >= x - this.rangeX; --j) {
                if (j >= 0 && j < 8 && i >= 0 && i < 8) {
                    this.board.repaintSquare(j, i, true);
                }
            }
        }
    }

    /**
     * Marks the cursor hidden and repaints around it, so the board redraws without it.
     */
    final void hideCursor() {
        this.cursorHidden = true;
        this.repaintArea(this.column, this.row);
    }

    // directions 0-3 move along one axis, 4-7 diagonally; the cursor wraps at the board edges
    final void moveCursor(int direction, int elapsedTime) {
        boolean completed = true;
        // A new direction during a slide is ignored; -1 only advances the running animation.
        if (direction != -1 && this.animating) return;

        // Direction 0 lowers row, 1 raises column, 2 raises row and 3 lowers column. At an edge
        // the value jumps to the other end, so row 0 with direction 0 goes to row 7.
        switch (direction) {
            case 0:
                if (this.row > 0) {
                    this.prevRow = this.row--;
                } else {
                    this.prevRow = this.row;
                    this.row = 7;
                }
                break;
            case 1:
                if (this.column < 7) {
                    this.prevColumn = this.column++;
                } else {
                    this.prevColumn = this.column;
                    this.column = 0;
                }
                break;
            case 2:
                if (this.row < 7) {
                    this.prevRow = this.row++;
                } else {
                    this.prevRow = this.row;
                    this.row = 0;
                }
                break;
            case 3:
                if (this.column > 0) {
                    this.prevColumn = this.column--;
                } else {
                    this.prevColumn = this.column;
                    this.column = 7;
                }
                break;
            case 4:
                // Diagonal toward a lower column and row. From column 0 it jumps to column 7 - row
                // on row 7, so (0,3) goes to (4,7). From row 0 it jumps to row 7 - column on
                // column 7, so (2,0) goes to (7,5).
                if (this.column == 0) {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.column = 7 - this.row;
                    this.row = 7;
                } else if (this.row == 0) {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.row = 7 - this.column;
                    this.column = 7;
                } else {
                    this.prevColumn = this.column--;
                    this.prevRow = this.row--;
                }
                break;
            case 5:
                // Toward a higher column and a lower row. At row 0 or column 7 the column and row
                // swap, so (2,0) goes to (0,2).
                if (this.row != 0 && this.column != 7) {
                    this.prevColumn = this.column++;
                    this.prevRow = this.row--;
                } else {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.column = this.row;
                    this.row = this.prevColumn;
                }
                break;
            case 6:
                // At row 7 it goes to column 0, row 7 - column, so (3,7) goes to (0,4). At column
                // 7 it goes to row 0, column 7 - row.
                if (this.row == 7) {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.row = 7 - this.column;
                    this.column = 0;
                } else if (this.column == 7) {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.column = 7 - this.row;
                    this.row = 0;
                } else {
                    this.prevColumn = this.column++;
                    this.prevRow = this.row++;
                }
                break;
            case 7:
                // Toward a lower column and a higher row. At column 0 or row 7 the values swap, so
                // (0,5) goes to (5,0).
                if (this.column != 0 && this.row != 7) {
                    this.prevColumn = this.column--;
                    this.prevRow = this.row++;
                } else {
                    this.prevColumn = this.column;
                    this.prevRow = this.row;
                    this.column = this.row;
                    this.row = this.prevColumn;
                }
                break;
        }

        // The offset is one square on each moving axis, but only when the old square was not on
        // the edge being crossed. A wrap gets dx and dy of 0, so no animator is made, both count
        // as done below, and the jump completes in this same call.
        if (direction != -1) {
            this.animating = true;
            this.xAnimator = null;
            this.yAnimator = null;

            int dx = 0;
            int dy = 0;
            switch (direction) {
                case 0:
                    if (this.prevRow > 0) {
                        dy = -squareSize;
                    }
                    break;
                case 1:
                    if (this.prevColumn < 7) {
                        dx = squareSize;
                    }
                    break;
                case 2:
                    if (this.prevRow < 7) {
                        dy = squareSize;
                    }
                    break;
                case 3:
                    if (this.prevColumn > 0) {
                        dx = -squareSize;
                    }
                    break;
                case 4:
                    if (this.prevColumn > 0 && this.prevRow > 0) {
                        dx = -squareSize;
                        dy = -squareSize;
                    }
                    break;
                case 5:
                    if (this.prevColumn < 7 && this.prevRow > 0) {
                        dx = squareSize;
                        dy = -squareSize;
                    }
                    break;
                case 6:
                    if (this.prevColumn < 7 && this.prevRow < 7) {
                        dx = squareSize;
                        dy = squareSize;
                    }
                    break;
                case 7:
                    if (this.prevColumn > 0 && this.prevRow < 7) {
                        dx = -squareSize;
                        dy = squareSize;
                    }
                    break;
            }

            if (dx != 0) {
                this.xAnimator = new Animator();
                this.xAnimator.start(2, 0, dx, 200);
            }
            if (dy != 0) {
                this.yAnimator = new Animator();
                this.yAnimator.start(2, 0, dy, 200);
            }
        }

        // completed starts true, so a missing y animator counts as done, just like a missing x
        // animator.
        if (this.animating) {
            boolean xDone;
            if (this.xAnimator != null) {
                this.xAnimator.update(elapsedTime);
                this.offsetX = this.xAnimator.getValue();
                xDone = this.xAnimator.isFinished();
            } else {
                xDone = true;
            }
            if (this.yAnimator != null) {
                this.yAnimator.update(elapsedTime);
                this.offsetY = this.yAnimator.getValue();
                completed = this.yAnimator.isFinished();
            }
            // The old square's area is repainted before prev moves onto the target, which clears
            // the old highlight. The final repaint then covers the new square.
            if (xDone && completed) {
                this.repaintArea(this.prevColumn, this.prevRow);
                this.prevColumn = this.column;
                this.prevRow = this.row;
                this.offsetX = 0;
                this.offsetY = 0;
                this.animating = false;
                this.xAnimator = null;
                this.yAnimator = null;
            }

            // Ends the slide once either offset gets within one of a full square, even if an
            // animator is unfinished, and clears the board's keyActive flag. With squareSize 20,
            // for example, an offset of 19 ends it.
            if (Math.abs(this.offsetX) >= squareSize - 1 || Math.abs(this.offsetY) >= squareSize - 1) {
                this.offsetX = 0;
                this.offsetY = 0;
                this.prevRow = this.row;
                this.prevColumn = this.column;
                this.animating = false;
                this.board.keyActive = false;
            }
        }
        // During a slide this repaints around the square being left; after the slide ends, prev is
        // the target square.
        this.repaintArea(this.prevColumn, this.prevRow);
    }

    final void showCursor() {
        // When the board takes the user's input, the cursor shows and the area around it is
        // redrawn.
        if (this.game.isInputEnabled()) {
            this.cursorHidden = false;
            this.repaintArea(this.column, this.row);
        }
    }
}
