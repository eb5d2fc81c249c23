package app.config;

/**
 * The geometry of the board on the table panel (GameConfig.SCREEN_WIDTH x LAYOUT_HEIGHT, 480 x 586),
 * in pixels from the panel's top left: from the top, the status line, the top player's name and
 * clock, the file letters, the board with the rank numbers at its sides, the file letters again
 * and the bottom player's name and clock. What is drawn over the board (the cursor) extends it.
 */
public abstract class BoardOverlay {
    public static final int squareSize = 56;
    public static final int boardSize = 8 * squareSize;
    public static final int boardX = (GameConfig.SCREEN_WIDTH - boardSize) / 2;
    public static final int statusY = 2;
    /** The name box of the top player is drawn above its name. */
    public static final int topPlayerY = 42;
    public static final int fileLabelY = 62;
    public static final int boardY = 80;
    /** Below the board's bottom edge. */
    public static final int fileLabelBottomOffset = 2;
    public static final int bottomPlayerY = boardY + boardSize + 22;
    /** From a square's left edge, and a row's top edge. */
    public static final int fileLabelOffsetX = squareSize / 2 - 4;
    public static final int rankLabelY = squareSize / 2 - 8;
    public static final int rankLabelX = 3;
    /** From rankLabelX + boardSize to the labels at the right of the board. */
    public static final int rankLabelGap = boardX;
    public static final int playerNameX = boardX;
    public static final int playerNameWidth = 300;
    public static final int nameBoxOffset = 1;
    public static final int readyBoxSize = 10;
    public static final int timerX = playerNameX + playerNameWidth;
    public static final int timerWidth = boardX + boardSize - timerX;
    public static final int topTimerY = topPlayerY;
    public static final int bottomTimerY = bottomPlayerY;
}
