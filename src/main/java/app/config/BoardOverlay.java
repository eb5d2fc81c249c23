/*
 * Fixes the board's pixel layout as constants derived from a 56-pixel square and the screen width.
 * Changing squareSize or GameConfig.SCREEN_WIDTH moves the board, labels, names and clocks
 * together.
 */
package app.config;

/**
 * The geometry of the board on the table panel (GameConfig.SCREEN_WIDTH x LAYOUT_HEIGHT, 480 x 586),
 * in pixels from the panel's top left: from the top, the status line, the name and clock drawn at
 * bottomPlayerY (the player of the colour at the board's top) with its status box below the name,
 * the file letters, the board (where the background draws it) with the rank numbers at its sides,
 * the file letters again, and the name and clock drawn at topPlayerY (the user's place, for a
 * spectator the player of the colour at the board's bottom) with its status box above the name.
 * What is drawn over the board (the cursor) extends it.
 */
public abstract class BoardOverlay {
    public static final int squareSize = 56;
    /**
     * 8 squares of 56 give 448.
     */
    public static final int boardSize = 8 * squareSize;
    /**
     * Centres the board: (480 - 448) / 2 = 16.
     */
    public static final int boardX = (GameConfig.SCREEN_WIDTH - boardSize) / 2;
    public static final int statusY = 2;
    /** Below the board, so that the user's name stands beside the user's pieces; its name box sits above it. */
    public static final int topPlayerY = 564;
    public static final int fileLabelY = 62;
    /**
     * The board runs from 80 down to 528, between the two rows of file letters.
     */
    public static final int boardY = 80;
    /** Below the board's bottom edge. */
    public static final int fileLabelBottomOffset = 0;
    /** Above the board, its name box between the name and the file letters. */
    public static final int bottomPlayerY = 22;
    /** From a square's left edge, and a row's top edge. */
    public static final int fileLabelOffsetX = squareSize / 2 - 4;
    /**
     * 56 / 2 - 8 = 20 from a row's top edge.
     */
    public static final int rankLabelY = squareSize / 2 - 8;
    public static final int rankLabelX = 3;
    /** From rankLabelX + boardSize to the labels at the right of the board. */
    public static final int rankLabelGap = boardX;
    public static final int readyBoxSize = 10;
    /** Room for the ready box (and the VIP badge) left of the widest name. */
    public static final int playerNameX = boardX + readyBoxSize * 2;
    public static final int playerNameWidth = 300;
    public static final int nameBoxOffset = 1;
    /**
     * The clock starts right after the name: 36 + 300 = 336.
     */
    public static final int timerX = playerNameX + playerNameWidth;
    /**
     * The clock fills the space to the board's right edge: 16 + 448 - 336 = 128.
     */
    public static final int timerWidth = boardX + boardSize - timerX;
    /**
     * Each clock shares the row of its player's name.
     */
    public static final int topTimerY = topPlayerY;
    public static final int bottomTimerY = bottomPlayerY;
}
