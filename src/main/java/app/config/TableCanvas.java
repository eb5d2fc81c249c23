/*
 * Draws and drives the table screen of an 8x8 board game: the board, pieces and markers, file and
 * rank labels, two seat rows with names, stats and clocks, a status line and a movable cursor.
 * Touch and key input become square choices. A press goes through handleBack, which builds a user
 * move in game state 2, and a release goes through isInTableArea, which selects a piece in state 1
 * or commits the move. The cursor is kept in view coordinates, which flipColumn and flipRow mirror
 * into board coordinates when the local side is not white. Each updateTimer tick counts down seat
 * clocks about once a second, handles at most one queued table event, and steps the key-driven
 * cursor.
 */
package app.config;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as its own button listener. onActionHook receives both plain buttons, identified by tab
 * index, and ActionControl items, identified by their action code.
 */
public final class TableCanvas extends GameWindow implements ActionListener {

    /**
     * Static and shared by every canvas. All of them are loaded by the first constructor call,
     * which finds boardSprite null; later canvases reuse them.
     */
    public static Drawable boardSprite;
    public static Drawable pieceSprite;
    public static Drawable markerSprite;
    public static Drawable nameBoxSprite;
    public static Drawable vipSprite;

    /**
     * Loaded together with the sprites. nameFont is the same object as labelFont, so name boxes
     * and labels share metrics.
     */
    public static ActionListener2 font;
    public static ActionListener2 labelFont;
    public static ActionListener2 nameFont;

    /**
     * Copied from isTimedGame at construction. paintContent draws pieces and square markers only
     * while this is true, so the cursor's finished flag is also set only then.
     */
    boolean showPieces;
    /**
     * Board coordinates of the last press that handleBack saw in game state 2. A release commits
     * the move only when it lands on this same square.
     */
    private int pressedCol;
    private int pressedRow;

    /**
     * Set by the direction keys. While it is true, updateTimer steps the cursor on every tick with
     * direction -1 and the elapsed milliseconds.
     */
    public boolean keyActive;
    public PieceMover cursor;
    public MidletGameLogic screen;
    boolean needsRedraw;
    /**
     * When true, the next release does nothing except clear the flag and repaint the cursor
     * square. paintContent also reads it through the cursor's board reference to draw an extra
     * cursor frame.
     */
    boolean swallowNextRelease = false;
    /**
     * Gates touch presses, touch releases and onUnhandledKey. Clearing it freezes board input
     * without hiding the canvas.
     */
    boolean inputEnabled = true;

    /**
     * Links the canvas and the game logic both ways (screen.view points back here), loads the
     * shared resources once, creates the helper windows that are missing, and gives the cursor its
     * own Drawable over the markers image. Because that Drawable is a separate object from
     * markerSprite, the frame choices made for the cursor stay apart from those made for
     * markerSprite.
     */
    public TableCanvas(MidletGameLogic on) {
        BaseGameLogic.log(">>>>> GameCanvas constructor...");
        screen = on;
        screen.view = this;
        showPieces = screen.game.isTimedGame();
        if (boardSprite == null) {
            // Piece and marker frames are cut as squareSize by squareSize cells, so each frame
            // fills exactly one board square.
            int size = BoardOverlay.squareSize;
            boardSprite = ScreenManager.drawableFor(DisplayKey.BOARD);
            pieceSprite = new Drawable(ScreenManager.getImage(DisplayKey.PIECES), size, size);
            markerSprite = new Drawable(ScreenManager.getImage(DisplayKey.MARKERS), size, size);
            Drawable boxes = ScreenManager.drawableFor(DisplayKey.NAME_BOX);
            // The name-box image is cut into frames half its height. Its two stacked halves are
            // the variants 0 and 1 that drawPlayerName picks; a 40-pixel-tall image gives 20-pixel
            // boxes.
            nameBoxSprite = new Drawable(ScreenManager.getImage(DisplayKey.NAME_BOX), boxes.getWidth(), boxes.getHeight() / 2);
            vipSprite = ScreenManager.drawableFor(DisplayKey.VIP_BADGE);
            font = ScreenManager.themeFor(IndexConstants.FONT_MAIN);
            labelFont = ScreenManager.themeFor(IndexConstants.FONT_CHAT);
            nameFont = labelFont;
        }
        // A helper window is created only when its id cannot be found. A second canvas therefore
        // reuses the existing windows, and the new objects are not kept in any field here.
        if (ScreenManager2.findScreen(ChatWindow.ID) == null) {
            new ChatWindow();
        }
        if (ScreenManager2.findScreen(MenuBase.MENU_ID) == null) {
            new TableMenu();
        }
        if (ScreenManager2.findScreen(TableScreen.ID) == null) {
            new TableScreen();
        }
        cursor = new PieceMover(on, this,
                new Drawable(ScreenManager.getImage(DisplayKey.MARKERS), BoardOverlay.squareSize, BoardOverlay.squareSize));
    }

    /**
     * Returns a view row, not a board row; callers mirror it with flipRow where board coordinates
     * are needed. The upper bound is inclusive, so a touch on the far edge yields 8: with boardY
     * 20 and squareSize 30, y 260 gives 240/30 = 8. Callers therefore still check for a value
     * below 8. Anything outside the band returns -1.
     */
    private static int yToRow(int touchY) {
        if (touchY >= BoardOverlay.boardY && touchY <= BoardOverlay.boardY + BoardOverlay.boardSize) {
            return (touchY - BoardOverlay.boardY) / BoardOverlay.squareSize;
        }
        return -1;
    }

    /**
     * Press handler, reached from a touch press and from the select keys in onUnhandledKey. It
     * repaints the cursor square first so the old marker is cleared. It only acts in game state 2,
     * when a piece is already selected; in other states the press does nothing more.
     */
    private void handleBack() {
        repaintSquare(cursor.column, cursor.row, true);
        switch (screen.game.getGameState()) {
            case 2: {
                // The cursor is in view coordinates, while the board and pressedCol/pressedRow use
                // board coordinates.
                int col = flipColumn(cursor.column);
                int row = flipRow(cursor.row);
                pressedCol = col;
                pressedRow = row;
                BaseGameLogic.log("pressedX = " + pressedCol);
                BaseGameLogic.log("pressedY = " + pressedRow);
                MidletGameLogic s2 = screen;
                Board board = s2.game.board;
                // A different square is a move target. The move is built on the board, and the
                // target is stored in pendingSelection, which the promotion path fills in.
                if (board.selected.x != col || board.selected.y != row) {
                    board.createUserMove(col, row);
                    s2.pendingSelection = new PieceCoords(col, row);
                    if (s2.gameLogic.isPromotionMove(s2.game, board.userPly)) {
                        BaseGameLogic.log(">>>> TRANSFORMATION Ply");
                        // Without autoQueen the method returns with the dialog open and does not
                        // call putPiece here. The dialog is given the logic and pendingSelection
                        // to finish the move.
                        if (!s2.autoQueen) {
                            TransformDialog dlg = new TransformDialog(s2, s2.pendingSelection);
                            ScreenManager2.setHandler(dlg, dlg);
                            ScreenManager2.showPanel(dlg, false, 16, true);
                            return;
                        }
                        // With autoQueen set, pieceType is forced to 1 and the move goes straight
                        // on without asking.
                        s2.pendingSelection.pieceType = 1;
                    }
                    s2.putPiece();
                    return;
                }
                // Tapping the selected square again cancels the selection
                board.clearSelection();
                BaseGameLogic.log(">>>>> put piece CANCEL");
                ((TableCanvas) s2.view).repaintSquare(board.selected.x, board.selected.y, true);
                // Returning both states to 1 makes the release that follows go through the
                // piece-selection branch of isInTableArea.
                s2.game.setGameState(1);
                s2.game.setUserState(1);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Draws the status box beside a name when statusText is set. For the seat at topPlayerY (below
     * the board) the box sits above the name using style 1; otherwise (above the board) it sits
     * below the text. The text inside the box is offset by nameBoxOffset only for bottomPlayerY.
     */
    private static void drawPlayerName(Graphics g, Place place, int offsetX, int offsetY) {
        String text = place.statusText;
        if (text != null) {
            // By default the box sits just under the name text, one font height below offsetY. The
            // branch below moves it above the name instead.
            int boxY = offsetY + font.getHeight();
            int style = 0;
            if (offsetY == BoardOverlay.topPlayerY) {
                boxY = offsetY - nameBoxSprite.getHeight();
                style = 1;
            }
            Rect boxRect = new Rect(offsetX, boxY, nameBoxSprite.getWidth(), nameBoxSprite.getHeight());
            if (ClipUtil.isVisible(g, boxRect)) {
                nameBoxSprite.setVariant(style);
                nameBoxSprite.draw(g, offsetX, boxY);
                // Only the bottomPlayerY row offsets the text inside the box. The other row draws
                // it at the box top plus vertical centring.
                int textY = offsetY == BoardOverlay.bottomPlayerY ? BoardOverlay.nameBoxOffset : 0;
                int textX = TextUtil.centerOffset(nameBoxSprite.getWidth(), nameFont.stringWidth(text)) + offsetX;
                nameFont.drawString(g, textX, boxY + textY + TextUtil.centerOffset(nameBoxSprite.getHeight(), nameFont.getHeight()), 0, text);
            }
        }
    }

    /**
     * Draws what the seat's services loaded beside its name: the VIP badge before it and the
     * player's stats (rating, wins, draws, losses) after it.
     */
    private static void drawSeatInfo(Graphics g, Place place, int nameX, int nameWidth, int y) {
        // The badge is drawn only for a positive VIP level. It sits 4 pixels left of the name and
        // is centred vertically on the name font's line height.
        if (place.vipInfo != null && place.vipInfo.level > 0) {
            vipSprite.draw(g, nameX - vipSprite.getWidth() - 4, y + TextUtil.centerOffset(font.getHeight(), vipSprite.getHeight()));
        }
        PlayerStats stats = place.playerInfo;
        if (stats != null) {
            // The stats colour is set here and is not restored, so later drawing on g keeps using
            // white until the caller sets another colour.
            g.setColor(0xFFFFFF);
            // Bottom-aligns the smaller label font with the name font. With font height 16 and
            // label height 12, the stats start at y + 4. Rating 1500 with 3 wins, 1 draw and 2
            // losses reads "1500  +3 =1 -2".
            labelFont.drawString(g, nameX + nameWidth + 8, y + font.getHeight() - labelFont.getHeight(), 0,
                    stats.rating + "  +" + stats.wins + " =" + stats.draws + " -" + stats.losses);
        }
    }

    /**
     * Draws the file letters above and below the board, one per column at squareSize spacing. The
     * order is A to H from left to right when the local side is white and H to A otherwise, so the
     * letters follow the mirrored board. Each row is skipped when its band is outside the clip.
     */
    private void drawLabels(Graphics g) {
        char label;
        int i;
        int fontHeight = labelFont.getHeight();
        Rect topLabelRect = new Rect(BoardOverlay.boardX + BoardOverlay.fileLabelOffsetX, BoardOverlay.fileLabelY, BoardOverlay.boardSize, fontHeight);
        if (ClipUtil.isVisible(g, topLabelRect)) {
            int col;
            if (screen.isMyColorWhite()) {
                label = 'A';
                col = 0;
                while (label <= 'H') {
                    labelFont.drawString(g, BoardOverlay.boardX + col * BoardOverlay.squareSize + BoardOverlay.fileLabelOffsetX, BoardOverlay.fileLabelY, 0, String.valueOf(label));
                    label = (char) (label + 1);
                    col++;
                }
            } else {
                label = 'H';
                col = 0;
                while (label >= 'A') {
                    labelFont.drawString(g, BoardOverlay.boardX + col * BoardOverlay.squareSize + BoardOverlay.fileLabelOffsetX, BoardOverlay.fileLabelY, 0, String.valueOf(label));
                    label = (char) (label - 1);
                    col++;
                }
            }
        }
        // The lower letter row sits fileLabelBottomOffset below the board's bottom edge, boardY +
        // boardSize.
        Rect bottomLabelRect = new Rect(BoardOverlay.boardX + BoardOverlay.fileLabelOffsetX, BoardOverlay.boardSize + BoardOverlay.boardY + BoardOverlay.fileLabelBottomOffset, BoardOverlay.boardSize, fontHeight);
        if (ClipUtil.isVisible(g, bottomLabelRect)) {
            if (screen.isMyColorWhite()) {
                label = 'A';
                i = 0;
                while (label <= 'H') {
                    labelFont.drawString(g, BoardOverlay.boardX + i * BoardOverlay.squareSize + BoardOverlay.fileLabelOffsetX, BoardOverlay.boardSize + BoardOverlay.boardY + BoardOverlay.fileLabelBottomOffset, 0, String.valueOf(label));
                    label = (char) (label + 1);
                    i++;
                }
                // The early return only ends the white branch. Nothing follows the lower row, so
                // both colours finish here.
                return;
            }
            label = 'H';
            i = 0;
            while (label >= 'A') {
                labelFont.drawString(g, BoardOverlay.boardX + i * BoardOverlay.squareSize + BoardOverlay.fileLabelOffsetX, BoardOverlay.boardSize + BoardOverlay.boardY + BoardOverlay.fileLabelBottomOffset, 0, String.valueOf(label));
                label = (char) (label - 1);
                i++;
            }
        }
    }

    /**
     * Release handler, taking board coordinates from onLongPressHook and onKeyHook. In state 1 it
     * selects the piece under the release. In state 2 it acts only when the release matches the
     * square recorded by handleBack at press time, so a drag onto another square commits nothing.
     */
    private void isInTableArea(int col, int row) {
        if (swallowNextRelease) {
            swallowNextRelease = false;
            repaintSquare(cursor.column, cursor.row, true);
            return;
        }
        switch (screen.game.getGameState()) {
            case 1:
                screen.selectPiece(col, row);
                return;
            case 2:
                if (col == pressedCol && row == pressedRow) {
                    // confirmMove chooses between committing at once and showing the confirm
                    // button (id 2500), which onActionHook turns into the same commitMove call.
                    if (!screen.confirmMove) {
                        screen.commitMove();
                    } else {
                        showConfirmMove();
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Column counterpart of yToRow, with the same inclusive far edge: a touch exactly at boardX +
     * boardSize gives 8. Touches outside the board give -1.
     */
    private static int xToCol(int touchX) {
        if (touchX >= BoardOverlay.boardX && touchX <= BoardOverlay.boardX + BoardOverlay.boardSize) {
            return (touchX - BoardOverlay.boardX) / BoardOverlay.squareSize;
        }
        return -1;
    }

    /**
     * Left pixel edge of a column. With absolute set, or for a white local side, x is used as
     * given. Otherwise it is mirrored: with boardX 10 and squareSize 30, column 0 for a black
     * local side lands at 10 + 7*30 = 220.
     */
    final int squareX(int x, boolean absolute) {
        if (screen.isMyColorWhite() || absolute) {
            return BoardOverlay.boardX + (BoardOverlay.squareSize * x);
        }
        return BoardOverlay.boardX + ((8 - x) - 1) * BoardOverlay.squareSize;
    }

    /**
     * Marks one square's rectangle for repaint. The viewCoordinates flag is passed through to
     * squareX and squareY, so a view coordinate needs true and a board coordinate needs false.
     * Passing the wrong kind repaints the mirrored square.
     */
    final void repaintSquare(int areaX, int areaY, boolean viewCoordinates) {
        setTableBounds(squareX(areaX, viewCoordinates), squareY(areaY, viewCoordinates), BoardOverlay.squareSize, BoardOverlay.squareSize);
    }

    @Override
    public final void onActionHook(int actionCode, Widget control) {
        BaseGameLogic.log(">>> GameCanvas.onAction(): actionId: " + actionCode);
        switch (actionCode) {
            case 1:
                BaseGameLogic.log("Button with id #" + control.getTabIndex() + " has been pressed");
                // reset runs before every plain-button action is dispatched, including the seat
                // and sit-down buttons handled below.
                reset();
                switch (control.getTabIndex()) {
                    case 1:
                        // Standing up: the server is told, the local seat is marked unreserved
                        // with a zero playing clock so updateTimer stops counting it, and the
                        // table is recentred.
                        NetworkClient.standUp(screen.tableInfo.id);
                        screen.placeAt(screen.placeIndex).reserved = false;
                        screen.placeAt(screen.placeIndex).setPlaying(0L);
                        screen.view.centerTable();
                        break;
                    case 2:
                        NetworkClient.leaveTable(screen.tableInfo.id);
                        break;
                    case 3: {
                        Place selectedPlace = screen.placeAt(screen.placeIndex);
                        if (selectedPlace != null) {
                            // The place's active flag is toggled locally and the new value is sent
                            // with the place number. A null place sends nothing.
                            selectedPlace.active = !selectedPlace.active;
                            NetworkClient.sendPlaceFlag(screen.tableInfo.id, new Integer(selectedPlace.placeNumber), new Boolean(selectedPlace.active));
                        }
                        break;
                    }
                    // Button 1800 ("_playw") chooses white and 1900 ("_playb") black. The selected
                    // seat is 0 for white and 1 for black.
                    case 1800:
                    case 1900:
                        // Any tab index other than 1800 here is 1900, so blackSide is true exactly
                        // for the black button.
                        screen.game.blackSide = control.getTabIndex() != 1800;
                        screen.selectedPlace = !screen.game.blackSide ? 0 : 1;
                        screen.sitDown();
                        break;
                    // Sit-down. With seat state 1 it takes the first free seat, and white is
                    // chosen when that seat is 0. State 2 instead offers buttons to pick a
                    // colour.
                    case 2000:
                        switch (screen.seatState) {
                            case 1:
                                // blackSide is derived before the -1 check. When there is no free
                                // seat it ends up false, and only an error is logged.
                                screen.selectedPlace = screen.freeSeat();
                                screen.game.blackSide = screen.selectedPlace == 1;
                                if (screen.selectedPlace != -1) {
                                    screen.sitDown();
                                    break;
                                }
                                BaseGameLogic.logError(">>> BTN_SITDOWN handle: selectedPlaceIdx == -1!");
                                break;
                            case 2:
                                // The third array binds each button to a key code. 49 and 51 are
                                // ASCII '1' and '3', matching the "1." and "3." label prefixes.
                                setButtons(new Object[]{GameWindow.buildLabel("1.", "_playw"), GameWindow.buildLabel("3.", "_playb")}, new int[]{1800, 1900}, new int[]{49, 51});
                                break;
                            default:
                                break;
                        }
                        break;
                    // The confirm button set up by showConfirmMove.
                    case 2500:
                        screen.commitMove();
                        break;
                    default:
                        break;
                }
                break;
            case 2: {
                int type = ((ActionControl) control).actionCode;
                switch (type) {
                    // The four action codes map to sendMove codes 5, 4, 3 and 2, each sent without
                    // extra data.
                    case 1300:
                        screen.sendMove(5, null);
                        break;
                    case 1400:
                        screen.sendMove(4, null);
                        break;
                    case 1500:
                        screen.sendMove(3, null);
                        break;
                    case 2100:
                        screen.sendMove(2, null);
                        break;
                    case 2300:
                    // Both castling choices are passed on unchanged, and the handler tells them
                    // apart by the code.
                    case 2400:
                        screen.handleCastlingPlyChoice(type);
                        break;
                    case 10002:
                        selectPage(0);
                        break;
                    default:
                        break;
                }
                switch (control.getTabIndex()) {
                    case 3: {
                        // After the table list screen is shown it is looked up again by id and
                        // refreshed. It is refreshed only if the lookup finds it.
                        GameWindow.showScreen(TableScreen.ID, false, 16, true);
                        TableScreen result = (TableScreen) ScreenManager2.findScreen(TableScreen.ID);
                        if (result != null) {
                            result.reset();
                            result.refresh();
                        }
                        break;
                    }
                    case 1000:
                        screen.requestLeave(true);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Row counterpart of squareX, mirroring the row for a non-white local side unless a2 is true.
     */
    final int squareY(int absoluteSquare, boolean a2) {
        if (screen.isMyColorWhite() || a2) {
            return BoardOverlay.boardY + (BoardOverlay.squareSize * absoluteSquare);
        }
        return BoardOverlay.boardY + ((8 - absoluteSquare) - 1) * BoardOverlay.squareSize;
    }

    /**
     * Arguments are board coordinates, which is why every repaint passes false. The old and new
     * selection squares are repainted so the marker moves. The highlight changes only when both
     * highlight values differ from -1; passing (-1, 3) keeps the old highlight and repaints
     * nothing for it.
     */
    final void updateMoveSquares(int newX, int newY, int highlightX, int highlightY) {
        Board board = screen.game.board;
        int currentX = board.selected.x;
        int currentY = board.selected.y;
        board.selected.x = newX;
        board.selected.y = newY;
        repaintSquare(currentX, currentY, false);
        repaintSquare(newX, newY, false);
        int prevHighlightX = board.highlight.x;
        int prevHighlightY = board.highlight.y;
        if (!(highlightX == -1 || highlightY == -1)) {
            board.highlight.x = highlightX;
            board.highlight.y = highlightY;
            repaintSquare(prevHighlightX, prevHighlightY, false);
            repaintSquare(highlightX, highlightY, false);
        }
    }

    public final void showDialog(String title, String message, int screenId, int actionCode) {
        // Empty option arrays give a dialog with no option buttons, only the title, the message
        // and the standard style.
        String[] texts = new String[0];
        int[] actionIds = new int[0];
        super.showOptionsDialog(title, message, texts, actionIds, screenId, actionCode, -1, DialogStyle.STANDARD, 0, true);
    }

    @Override
    public final void paintContent(Graphics g) {
        if (screen.game == null) {
            BaseGameLogic.logError("GameStatie is NULL in drawGameState()!");
        } else {
            // The board image is drawn at the origin under everything else, so it also repaints
            // the background of any clipped region.
            boardSprite.draw(g, 0, 0);
            if (showPieces) {
                // Loops over board coordinates. The cursor is stored in view coordinates, so it is
                // converted with flipColumn and flipRow before comparison. The finished flag
                // set here tells the cursor code at the end of this method to draw the cursor in
                // this pass.
                for (byte row = 0; row < (byte) 8; row++) {
                    for (byte col = 0; col < (byte) 8; col++) {
                        int realX = flipColumn(col);
                        int realY = flipRow(row);
                        if (realX == cursor.column && realY == cursor.row) {
                            cursor.finished = true;
                        }
                        int squareX = squareX(col, false);
                        int squareY = squareY(row, false);
                        // Only squares in the clip are drawn. The finished flag above is set even
                        // for squares outside the clip.
                        if (ClipUtil.isVisible(g, new Rect(squareX, squareY, BoardOverlay.squareSize, BoardOverlay.squareSize))) {
                            Board board = screen.game.board;
                            // board.cursor is a shared position object that is overwritten for
                            // every drawn square before pieceAt reads it.
                            board.cursor.index = Board.squareIndex(col, row);
                            PieceCode piece = board.pieceAt(board.cursor, board.pieceFactory);
                            // Outside state 2 the selection marker (frame 0) is drawn under the
                            // piece. In state 2 the selected square instead gets frame 2 over the
                            // piece, further down.
                            if (col == board.selected.x && row == board.selected.y && screen.game.getGameState() != 2) {
                                markerSprite.setVariant(0);
                                markerSprite.setFrame(0);
                                markerSprite.draw(g, squareX, squareY);
                            }
                            if (col == board.highlight.x && row == board.highlight.y) {
                                markerSprite.setVariant(0);
                                markerSprite.setFrame(0);
                                markerSprite.draw(g, squareX, squareY);
                            }
                            if (piece != null) {
                                // Colour chooses the sprite variant and kind chooses the frame, so
                                // kinds count from 1: kind 1 uses frame 0.
                                pieceSprite.setVariant(piece.colour);
                                pieceSprite.setFrame(piece.kind - 1);
                                pieceSprite.draw(g, squareX, squareY);
                            }
                            if (col == board.selected.x && row == board.selected.y && screen.game.getGameState() == 2) {
                                markerSprite.setVariant(0);
                                markerSprite.setFrame(2);
                                markerSprite.draw(g, squareX, squareY);
                            }
                        }
                    }
                }
            }
            // Rank numbers go down both sides of the board and are drawn even when showPieces is
            // false. Row 0, at the top, reads 8 for a white local side and 1 otherwise; row 7
            // reads 1 or 8.
            int charWidth = labelFont.getMaxCharWidth();
            if (ClipUtil.isVisible(g, new Rect(BoardOverlay.rankLabelX, BoardOverlay.boardY + BoardOverlay.rankLabelY, charWidth, BoardOverlay.boardSize))) {
                for (byte row = (byte) 7; row >= (byte) 0; row--) {
                    labelFont.drawString(g, BoardOverlay.rankLabelX, BoardOverlay.boardY + (row * BoardOverlay.squareSize) + BoardOverlay.rankLabelY, 0, "" + (!screen.isMyColorWhite() ? row + 1 : 8 - row));
                }
            }
            if (ClipUtil.isVisible(g, new Rect(BoardOverlay.rankLabelX + BoardOverlay.boardSize + BoardOverlay.rankLabelGap, BoardOverlay.boardY + BoardOverlay.rankLabelY, charWidth, BoardOverlay.boardSize))) {
                for (byte row = (byte) 7; row >= (byte) 0; row--) {
                    labelFont.drawString(g, BoardOverlay.rankLabelX + BoardOverlay.boardSize + BoardOverlay.rankLabelGap, BoardOverlay.boardY + (row * BoardOverlay.squareSize) + BoardOverlay.rankLabelY, 0, "" + (!screen.isMyColorWhite() ? row + 1 : 8 - row));
                }
            }
            drawLabels(g);
            // A placeIndex of 0 or below means the user is not seated. In that case the player of
            // the local colour is shown at topPlayerY, below the board. The opposite seat, above
            // it, is taken as 3 - id, which assumes seat numbers 1 and 2; id 1 gives 2.
            int playerId = screen.placeIndex;
            if (playerId <= 0) {
                // A non-seated user sees the player of the local colour in this row.
                // getPlayerByColor is called with 0 for white and 1 for black.
                playerId = screen.game.getPlayerByColor((byte) (screen.isMyColorWhite() ? 0 : 1)).getId();
            }
            Place place = screen.placeAt(playerId);
            // The name is cut to playerNameWidth before measuring, so the centring and the stats
            // offset use the truncated width.
            String truncatedName = place.truncateName(font, BoardOverlay.playerNameWidth);
            int nameWidth = font.stringWidth(truncatedName);
            int fontHeight = font.getHeight();
            int nameX = BoardOverlay.playerNameX + TextUtil.centerOffset(BoardOverlay.playerNameWidth, nameWidth);
            Rect topNameRect = new Rect(BoardOverlay.playerNameX, BoardOverlay.topPlayerY, BoardOverlay.playerNameWidth, fontHeight);
            if (ClipUtil.isVisible(g, topNameRect)) {
                // The seat whose player colour equals the side to move is drawn in 16776960
                // instead of white. The check is skipped when the place has no player.
                boolean isActivePlayer = place.player != null && ((Player) place.player).getColor() == screen.game.getSideToMoveCode();
                g.setColor(isActivePlayer ? 16776960 : 0xFFFFFF);
                font.drawString(g, nameX, BoardOverlay.topPlayerY, 0, truncatedName);
                drawSeatInfo(g, place, nameX, nameWidth, BoardOverlay.topPlayerY);
            }
            // Called outside the name's clip test because drawPlayerName makes its own visibility
            // check for the status box.
            drawPlayerName(g, place, nameX, BoardOverlay.topPlayerY);

            place = screen.placeAt(3 - playerId);
            String secondName = place.truncateName(font, BoardOverlay.playerNameWidth);
            int secondNameX = BoardOverlay.playerNameX + TextUtil.centerOffset(BoardOverlay.playerNameWidth, font.stringWidth(secondName));
            Rect bottomNameRect = new Rect(BoardOverlay.playerNameX, BoardOverlay.bottomPlayerY, BoardOverlay.playerNameWidth, fontHeight);
            if (ClipUtil.isVisible(g, bottomNameRect)) {
                boolean isActiveOpponent = place.player != null && ((Player) place.player).getColor() == screen.game.getSideToMoveCode();
                g.setColor(isActiveOpponent ? 16776960 : 0xFFFFFF);
                font.drawString(g, secondNameX, BoardOverlay.bottomPlayerY, 0, secondName);
                // The stats are placed after the name using the width measured from the truncated
                // second name.
                drawSeatInfo(g, place, secondNameX, font.stringWidth(secondName), BoardOverlay.bottomPlayerY);
                // The ready box sits two box widths to the left of the name above the board. Seat status 1
                // and non-positive values draw no box. Status 2 and 3 pick a colour. Any other
                // positive status fills the box in the current name colour.
                int readyX = secondNameX - BoardOverlay.readyBoxSize * 2;
                int readyY = BoardOverlay.bottomPlayerY + TextUtil.centerOffset(BoardOverlay.readyBoxSize, font.getHeight());
                int seatStatus = place.seatIndex;
                // The box is drawn in the current colour, so for statuses other than 2 and 3 it
                // takes the name colour set above: the side-to-move colour or white.
                if (seatStatus != 1 && seatStatus > 0) {
                    switch (seatStatus) {
                        case 2:
                            g.setColor(GameConfig.CAUTION_COLOR);
                            break;
                        case 3:
                            g.setColor(GameConfig.ERROR_RED);
                            break;
                        default:
                            break;
                    }
                    g.fillRect(readyX, readyY, BoardOverlay.readyBoxSize, BoardOverlay.readyBoxSize);
                }
            }
            drawPlayerName(g, place, secondNameX, BoardOverlay.bottomPlayerY);

            fontHeight = font.getHeight();
            Rect topTimerRect = new Rect(BoardOverlay.timerX, BoardOverlay.topTimerY, BoardOverlay.timerWidth, fontHeight);
            if (ClipUtil.isVisible(g, topTimerRect)) {
                // The seat for the top clock is worked out the same way as for the top name, so
                // the clock always matches the name in that row.
                int placeId = screen.placeIndex;
                if (placeId <= 0) {
                    placeId = screen.game.getPlayerByColor((byte) (screen.isMyColorWhite() ? 0 : 1)).getId();
                }

                place = screen.placeAt(placeId);
                // Timed games show the seat's waitTime; other games show its pot. Both go through
                // MoneyFormat, and a value of zero or less leaves the row empty.
                long timeValue = screen.game.isTimedGame() ? place.waitTime : place.pot;
                if (timeValue > 0) {
                    String timeText = MoneyFormat.format(timeValue, new StringBuffer());
                    g.setColor(16777215);
                    font.drawString(g, BoardOverlay.timerX + TextUtil.centerOffset(BoardOverlay.timerWidth, font.stringWidth(timeText)), BoardOverlay.topTimerY, 0, timeText);
                }
            }

            Rect bottomTimerRect = new Rect(BoardOverlay.timerX, BoardOverlay.bottomTimerY, BoardOverlay.timerWidth, fontHeight);
            if (ClipUtil.isVisible(g, bottomTimerRect)) {
                int placeId = screen.placeIndex;
                if (placeId <= 0) {
                    placeId = screen.game.getPlayerByColor((byte) (screen.isMyColorWhite() ? 0 : 1)).getId();
                }

                // The lower clock uses the opposite seat, 3 - placeId, with the same two-seat
                // assumption as the names.
                place = screen.placeAt(3 - placeId);
                long timeValue = screen.game.isTimedGame() ? place.waitTime : place.pot;
                if (timeValue > 0) {
                    String timeText = MoneyFormat.format(timeValue, new StringBuffer());
                    g.setColor(16777215);
                    font.drawString(g, BoardOverlay.timerX + TextUtil.centerOffset(BoardOverlay.timerWidth, font.stringWidth(timeText)), BoardOverlay.bottomTimerY, 0, timeText);
                }
            }

            fontHeight = font.getHeight();
            Rect statusRect = new Rect(0, BoardOverlay.statusY, GameConfig.SCREEN_WIDTH, fontHeight);
            if (ClipUtil.isVisible(g, statusRect)) {
                String title;
                String statusText = "";
                // Guests see only the localized "you are" text. Seated or watching users see the
                // table status built below.
                if (Session.isGuest()) {
                    title = Localizer.localizeText(GameConfig.getYouAreText());
                } else {
                    Hashtable info = screen.tableInfo.info;
                    Integer stake = GameSettings.getStake(info);

                    // The table title and stake prefix appear only when the title is non-empty and
                    // a stake is set. Otherwise the prefix stays empty.
                    if (screen.tableTitle.length() > 0 && stake != null) {
                        statusText = screen.tableTitle + ": " + GameSettings.getStake(info) + " ";
                    }

                    Integer maxAmount = GameSettings.getMaxBuyIn(info);
                    // With a positive maximum buy-in, the match score is added when a match record
                    // exists and both player names are non-empty. Title "T", stake 10, players A
                    // and B with scores "2" and "1", and maximum 5 give "T: 10 A-B: 2-1 (" +
                    // localized "_to" + " 5)".
                    if (maxAmount != null && maxAmount.intValue() > 0) {
                        int maxValue = maxAmount.intValue();
                        if (screen.matchRecord != null) {
                            Place pa = screen.placeAt(screen.matchRecord.firstPlayerId.intValue());
                            Place pb = screen.placeAt(screen.matchRecord.secondPlayerId.intValue());
                            if (pa.name.length() > 0 && pb.name.length() > 0) {
                                String wa = MidletGameLogic.lastMoveText(screen.matchRecord.firstScores);
                                String wb = MidletGameLogic.lastMoveText(screen.matchRecord.secondScores);
                                statusText = statusText + pa.name + "-" + pb.name + ": " + wa + "-" + wb;
                            }
                        }
                        title = statusText + " (" + Localizer.localize("_to") + " " + maxValue + ")";
                    } else {
                        // Without a maximum, the table number and owner name are placed inside the
                        // string passed to localizeText, after any title and stake prefix.
                        title = statusText + Localizer.localizeText("_table " + screen.tableInfo.tableNumber + "/" + screen.tableInfo.ownerName);
                    }
                }
                g.setColor(0);
                font.drawString(g, TextUtil.centerOffset(GameConfig.SCREEN_WIDTH, font.stringWidth(title)), BoardOverlay.statusY, 0, title);
            }

            PieceMover mover = cursor;
            // The cursor origin is the board's top-left corner, taken unmirrored. Its position is
            // prevColumn and prevRow in squares plus the animation offsets offsetX and offsetY.
            mover.startColumn = mover.board.squareX(0, true);
            mover.startRow = mover.board.squareY(0, true);
            int cursorX = ((mover.prevColumn * BoardOverlay.squareSize) + mover.offsetX) + mover.startColumn;
            int cursorY = ((mover.prevRow * BoardOverlay.squareSize) + mover.offsetY) + mover.startRow;
            // Within this method finished is set only by the board loop above, so the cursor is
            // drawn only on passes where that loop reached its square. It is reset after drawing,
            // so each later pass must find the square again.
            if (!mover.cursorHidden && mover.finished
                    && ClipUtil.isVisible(g, new Rect(cursorX, cursorY, BoardOverlay.squareSize, BoardOverlay.squareSize))) {
                mover.animator.setVariant(0);
                // Frame 1 marks the cursor on the user's own turn and frame 4 otherwise. Frame 3
                // is then overlaid while a release is set to be swallowed.
                if (mover.game.isOwnTurn()) {
                    mover.animator.setFrame(1);
                } else {
                    mover.animator.setFrame(4);
                }
                mover.animator.draw(g, cursorX, cursorY);
                if (mover.board.swallowNextRelease) {
                    mover.animator.setVariant(0);
                    mover.animator.setFrame(3);
                    mover.animator.draw(g, cursorX, cursorY);
                }
                mover.finished = false;
            }
        }
    }

    @Override
    public final boolean onTouchHook(Event touch) {
        int status = screen.game != null ? screen.game.getGameState() : -1;
        if (status == 5) {
            screen.requestLeave(true);
        }
        // Board presses are accepted only on the user's own turn and while input is enabled. A
        // hidden cursor is shown again on the first such touch.
        if (!super.onTouchHook(touch) && screen.isOwnTurn() && inputEnabled) {
            if (cursor.cursorHidden) {
                cursor.showCursor();
            }
            int column = xToCol(touch.x);
            int row = yToRow(touch.y);
            // The cursor is stored in view coordinates. The old and new squares are both repainted
            // before the cursor moves; otherwise the previous cursor marker would remain on
            // screen. prevColumn and prevRow are kept equal so the animated cursor draws without
            // an offset.
            // The far edge of the board gives 8, as the release path also refuses.
            if (column >= 0 && column < 8 && row >= 0 && row < 8) {
                repaintSquare(cursor.column, cursor.row, true);
                repaintSquare(column, row, true);
                cursor.column = column;
                cursor.row = row;
                cursor.prevColumn = cursor.column;
                cursor.prevRow = cursor.row;
                handleBack();
            }
        }
        return true;
    }

    @Override
    public final boolean onLongPressHook(Event touch) {
        if (screen.isOwnTurn() && inputEnabled) {
            int targetX = touch.x;
            int targetY = touch.y;
            BaseGameLogic.log("onMouseReleased(" + targetX + ", " + targetY + ")");
            int realX = flipColumn(xToCol(targetX));
            int realY = flipRow(yToRow(targetY));
            BaseGameLogic.log("realX = " + realX);
            BaseGameLogic.log("realY = " + realY);
            if (realX >= 0 && realX < 8 && realY >= 0 && realY < 8) {
                isInTableArea(realX, realY);
            }
        }
        return super.onLongPressHook(touch);
    }

    @Override
    public final void updateTimer(int ms) {
        Place place = null;
        try {
            // Shared by the seat loops in several event cases. Only one case runs per call, so
            // each of those loops starts from 0.
            int index = 0;
            MidletGameLogic s = screen;
            s.ticks += ms;
            if (s.ticks >= 1000) {
                for (int i = 0; i < s.places.size(); i++) {
                    Place p = (Place) s.places.elementAt(i);
                    if (p != null && p.reserved) {
                        boolean changed;
                        if (!p.reserved) {
                            changed = false;
                        } else {
                            long timeStamp = System.currentTimeMillis();
                            long elapsed = timeStamp - p.lastUpdate;
                            switch (p.status) {
                                // Status 1 spends startTime first. Any overshoot comes out of
                                // waitTime and the seat moves to status 2: startTime 300 with 1000
                                // ms elapsed gives -700, so waitTime drops by 700, status becomes
                                // 2 and startTime becomes 0.
                                case 1:
                                    p.lastUpdate = timeStamp;
                                    p.startTime -= elapsed;
                                    if (p.startTime < 0) {
                                        p.waitTime += p.startTime;
                                        p.status = 2;
                                        p.startTime = 0;
                                    }
                                    changed = true;
                                    break;
                                // Status 2 counts down waitTime, status 4 pot and status 5 bet,
                                // each floored at 0. lastUpdate is reset each time so the next
                                // tick only subtracts new time.
                                case 2:
                                    p.lastUpdate = timeStamp;
                                    p.waitTime -= elapsed;
                                    if (p.waitTime < 0) {
                                        p.waitTime = 0;
                                    }
                                    changed = true;
                                    break;
                                case 4:
                                    p.lastUpdate = timeStamp;
                                    p.pot -= elapsed;
                                    if (p.pot < 0) {
                                        p.pot = 0;
                                    }
                                    changed = true;
                                    break;
                                case 5:
                                    p.lastUpdate = timeStamp;
                                    p.bet -= elapsed;
                                    if (p.bet < 0) {
                                        p.bet = 0;
                                    }
                                    changed = true;
                                    break;
                                // Other statuses leave the seat unchanged and cause no repaint.
                                default:
                                    changed = false;
                                    break;
                            }
                        }
                        // Only the timer row of the changed seat is repainted. That row is chosen
                        // by comparing the seat's colour with the local view, so the player of the
                        // local colour stays at topTimerY, below the board.
                        if (changed) {
                            TableCanvas tableCanvas = (TableCanvas) s.view;
                            int number = p.placeNumber;
                            int regionHeight = font.getHeight();
                            // The seat's player is found by place number, and the player's colour
                            // decides which clock row covers this seat.
                            Player player = tableCanvas.screen.game.getPlayer(number);
                            int timerY;
                            if (tableCanvas.screen.isMyColorWhite()) {
                                timerY = player.getColor() != 0 ? BoardOverlay.bottomTimerY : BoardOverlay.topTimerY;
                            } else {
                                timerY = player.getColor() == 0 ? BoardOverlay.bottomTimerY : BoardOverlay.topTimerY;
                            }
                            tableCanvas.setTableBounds(BoardOverlay.timerX, timerY,
                                    BoardOverlay.timerWidth, regionHeight);
                        }
                    }
                }
                s.ticks = 0;
            }
            // At most one queued event is handled per tick while events are enabled. placeNumber
            // stays -1 and place stays null when the event carries no place number. Cases that
            // need a place check for null themselves.
            if (s.eventsEnabled) {
                GameEvent event = s.pollEvent();
                if (event != null) {
                    BaseGameLogic.log("processTableEventQueue() event = " + event.toString());
                    int placeNumber;
                    if (event.placeNumber != null) {
                        placeNumber = event.placeNumber.intValue();
                        place = s.placeAt(placeNumber);
                    } else {
                        placeNumber = -1;
                    }
                    // Events with a table part take their name from it, so the chat lines for
                    // spectators coming and leaving use the table-side name.
                    String m = event.name;
                    if (event.table != null) {
                        m = event.table.name;
                    }
                    switch (event.type) {
                        case -11:
                            BaseGameLogic.log("TABLE PASSWORD RESPONSE: " + event.lobby.code);
                            break;
                        // Response to the local user's sit-out change. The seat is claimed for the
                        // session user and selected. A view reset follows when the user sat out,
                        // or when they came back unready after having been flagged vip.
                        case -10: {
                            if (place == null) {
                                BaseGameLogic.logError("CHANGE_SITOUT_RESPONSE: Can't find place #" + event.placeNumber);
                                break;
                            }
                            BaseGameLogic.log("CHANGE_SITOUT_RESPONSE: " + event.isSpectator);
                            place.name = Session.getUserName();
                            place.setUserId(Session.getUserId());
                            s.placeIndex = place.placeNumber;
                            s.selectSeat(s.placeIndex);
                            boolean prevVip = place.vip;
                            place.setSpectatorStatus(1);
                            place.vip = event.isSpectator;
                            place.active = event.isReady;
                            if (event.isSpectator || !event.isReady && prevVip) {
                                s.view.reset();
                            }
                            if (event.isSpectator) {
                                place.setStatusText(Localizer.localizeText("_sitout"), -1);
                            } else {
                                place.clearStatus();
                            }
                            s.updatePlace(place, event, true);
                            s.view.centerTable();
                            BaseGameLogic.log("tableInfo.quorumIsReady = " + s.tableInfo.quorumReady);
                            // When the quorum was already ready before the user sat back in, the
                            // quorum handling is replayed, and each seat already marked ready is
                            // shown as ready and announced in chat.
                            if (!event.isSpectator && s.tableInfo.quorumReady != null && s.tableInfo.quorumReady.booleanValue() && !s.isGameActive()) {
                                BaseGameLogic.log("handle quorum ready after sit down");
                                s.onQuorumReady(event);
                                for (; index < s.tableInfo.seats.length; index++) {
                                    if (s.tableInfo.seats[index].ready != null && s.tableInfo.seats[index].ready.booleanValue()) {
                                        Place seated = s.placeAt(s.tableInfo.seats[index].placeNumber.intValue());
                                        if (seated != null) {
                                            seated.showReady();
                                            BaseGameLogic.refresh(seated);
                                            s.view.appendChat(seated.name + Localizer.localizeText(" _spectplready"));
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case -9: {
                            Place own = s.placeAt(s.placeIndex);
                            // The condition holds only for a non-null true flag. That branch
                            // reports an extra buy-in and stores its amount. A missing or false
                            // flag instead copies the balance into the user's sessionTime and
                            // clears the pending buy-in.
                            if (event.flag != null && (event.flag == null || event.flag.booleanValue())) {
                                if (event.flag != null && event.flag.booleanValue()) {
                                    Messages.showMessage(event.balance + s.tableTitle + " _addbuyinaftermsg");
                                    s.addBuyinAmount = event.balance.longValue();
                                }
                                break;
                            }
                            if (own != null) {
                                own.sessionTime = (int) event.balance.longValue();
                            }
                            s.addBuyinAmount = 0L;
                            break;
                        }
                        case -6:
                            // For codes other than 1 the current window is treated as a
                            // ResultDialog, which shows the result before the start screen
                            // returns. The user's seat is shown as ready in every case.
                            if (event.lobby.code != 1) {
                                ((ResultDialog) ScreenManager2.currentWindow()).showResult(event.lobby, null, null);
                                s.view.showStartScreen();
                            }
                            s.placeAt(s.placeIndex).showReady();
                            s.view.centerTable();
                            break;
                        case -2: {
                            // The user leaves the seat. The index is cleared, the seat is emptied
                            // back to a spectator-free state, and the windows are closed back to
                            // id 109 before the view resumes.
                            Place own = s.placeAt(s.placeIndex);
                            s.placeIndex = -1;
                            s.addBuyinAmount = 0L;
                            s.joinState = 2;
                            if (own != null) {
                                own.name = "";
                                own.setUserId(0L);
                                own.waitTime = 0L;
                                own.setSpectatorStatus(0);
                                own.vip = false;
                                own.active = false;
                                own.clearStatus();
                                own.sessionTime = 0L;
                                s.updatePlace(own, event, false);
                            }
                            s.view.reset();
                            ScreenManager2.closeTo(109, true);
                            s.view.removeEntryById();
                            s.onResume();
                            s.view.centerTable();
                            break;
                        }
                        // Sit-down confirmed for the session user. The seat is claimed, its active
                        // and vip flags both take the spectator flag, and the seat is selected
                        // again after onSitDown, in case that call changed the selection.
                        case -1: {
                            BaseGameLogic.log("SITDOWN_SPECTATOR_RESPONSE");
                            if (place == null) {
                                BaseGameLogic.logError("SITDOWN_SPECTATOR_RESPONSE: Can't find place #" + event.placeNumber);
                                break;
                            }
                            place.name = Session.getUserName();
                            place.setUserId(Session.getUserId());
                            s.placeIndex = place.placeNumber;
                            s.addBuyinAmount = 0L;
                            BaseGameLogic.log("player " + Session.getUserName() + " sit down at place " + place.placeNumber);
                            place.setSpectatorStatus(1);
                            place.active = place.vip = event.isSpectator;
                            s.selectSeat(s.placeIndex);
                            s.view.reset();
                            if (place.player == null) {
                                boolean spectator = event.isSpectator;
                            }
                            s.updatePlace(place, event, true);
                            s.onSitDown(place);
                            s.selectSeat(s.placeIndex);
                            s.view.centerTable();
                            break;
                        }
                        case 3: {
                            GameParams settings = event.deck;
                            s.setParams(settings);
                            // The "profile updated" message appears only for non-private tables,
                            // and only when this view is the top window.
                            if (!GameSettings.isPrivateTable(settings.settings) && ScreenManager2.isTopWindow(s.view)) {
                                Messages.showMessage("_prflupdatedmsg");
                            }
                            break;
                        }
                        case 4:
                            s.tableInfo.ownerName = event.name;
                            s.tableInfo.ownerId = event.version;
                            BaseGameLogic.log("===> Table Owner changed to " + s.tableInfo.ownerName);
                            // Only the user who became owner gets the chat notice. Every client
                            // records the new owner name and id.
                            if (s.tableInfo.ownerId.longValue() == Session.getUserId()) {
                                s.view.appendChat(Localizer.localizeText("_youbecameowner "));
                            }
                            s.view.centerTable();
                            break;
                        case 5:
                            s.view.appendChat(Localizer.localizeText("_spectcomeup: ") + m);
                            s.updateTable(event.table);
                            // The alert always fires for a watched spectator. The popup appears
                            // only with notifications on, this view not on top, and the user
                            // spectating. Events 38 and 39 turn notifications on and off.
                            if (s.containsSpectator(m)) {
                                Notifier.alert();
                                if (s.notifyEnabled && !ScreenManager2.isTopWindow(s.view) && s.isSpectating()) {
                                    Messages.showError(m + Localizer.localizeText(" _cametable ") + s.tableInfo.tableNumber);
                                }
                            }
                            break;
                        case 6:
                            s.view.appendChat(Localizer.localizeText("_spectleft: ") + m);
                            s.removeTable(event.table);
                            break;
                        case 7:
                        case 8:
                            BaseGameLogic.log("SPECTATOR_SAT || SPECTATOR_SAT_OUT");
                            if (place != null) {
                                if (m != null) {
                                    place.name = m;
                                }
                                if (event.table != null && event.table.userId != null) {
                                    place.setUserId(event.table.userId.longValue());
                                }
                                // Event 8 is sitting out: the seat gets the vip flag and the
                                // sit-out text. Event 7 clears both.
                                place.vip = event.type == 8;
                                if (event.type == 8) {
                                    place.setStatusText(Localizer.localizeText("_sitout"), -1);
                                } else {
                                    place.clearStatus();
                                }
                                s.updatePlace(place, event, true);
                                s.onTableUpdated();
                                s.view.centerTable();
                            }
                            break;
                        case 9:
                            BaseGameLogic.log("SPECTATOR_STOOD_UP");
                            if (place != null) {
                                place.clearStatus();
                            }
                            break;
                        case 10:
                            BaseGameLogic.log("SPECTATOR_IS_READY : place = " + place + (place != null ? " #" + place.placeNumber : "null"));
                            if (place != null) {
                                // The seat's entry in the table info is marked ready along with
                                // the on-screen seat, so a later quorum replay after sit-out sees
                                // it as ready.
                                s.selectSeat(place.placeNumber).ready = new Boolean(true);
                                place.showReady();
                                BaseGameLogic.refresh(place);
                                s.view.appendChat(place.name + Localizer.localizeText(" _spectplready"));
                                s.view.centerTable();
                            }
                            break;
                        case NetworkClient.CHAT_LINE:
                            s.view.appendChat(event.name + ": " + event.message);
                            break;
                        case 12:
                            BaseGameLogic.log("received GAME_STARTED");
                            if (event.players != null) {
                                s.playerCount = event.players.length;
                                BaseGameLogic.log(" at " + s.playerCount + " players");
                            }
                            s.onPartyStarted(event);
                            s.view.centerTable();
                            break;
                        case 13:
                            // A new party starts with a blank line and a separator in chat, then
                            // every status text and seat ready flag is cleared.
                            s.view.appendChat(" ");
                            s.view.appendChat("----------");
                            s.view.appendChat(Localizer.localizeText("_party") + " " + event.timeout);
                            BaseGameLogic.log("received PARTY_STARTED");
                            s.tableInfo.quorumReady = null;
                            for (int i = 0; i < s.places.size(); i++) {
                                Place other = (Place) s.places.elementAt(i);
                                other.clearStatus();
                                BaseGameLogic.refresh(other);
                            }
                            for (; index < s.tableInfo.seats.length; index++) {
                                s.tableInfo.seats[index].ready = new Boolean(false);
                            }
                            s.view.reset();
                            // A user with neither a seat nor a selected seat is offered the leave
                            // button.
                            if (s.selectedPlace == -1 && s.placeIndex == -1) {
                                s.view.showLeaveButton();
                            }
                            if (event.players != null) {
                                s.playerCount = event.players.length;
                            }
                            s.partyTime = event.timeout.longValue();
                            s.startParty();
                            s.view.centerTable();
                            break;
                        case 14:
                            BaseGameLogic.log("received PARTY_FINISHED");
                            for (; index < s.places.size(); index++) {
                                Place other = (Place) s.places.elementAt(index);
                                // Seats whose clock was in status 1 or 2 stop being reserved, so
                                // updateTimer stops counting them down.
                                if (other.status == 1 || other.status == 2) {
                                    other.reserved = false;
                                }
                            }
                            s.lockBoard();
                            s.partyTime = (long) Constants.partyTime;
                            if (s.getTournament() != null && s.getTournament().info.maxLevel == 3 && s.timedTitle != null) {
                                // In tournaments whose maximum level is 3 and that have a timed
                                // title, a one-hour countdown (3600000 ms) is shown.
                                s.view.showTournamentCountdown(3600000L, "", s.timedTitle, null);
                            }
                            break;
                        case 15:
                            BaseGameLogic.log("received GAME_OVER");
                            s.onGameOver(event.seatList);
                            break;
                        case 16:
                            for (int i = 0; i < s.places.size(); i++) {
                                Place other = (Place) s.places.elementAt(i);
                                // Only seats in status 5 stop being reserved before the match-over
                                // handling runs.
                                if (other.status == 5) {
                                    other.reserved = false;
                                }
                            }
                            s.onMatchOver(event.seatList);
                            break;
                        case 17:
                            BaseGameLogic.log("QUORUM_READY");
                            s.tableInfo.quorumReady = new Boolean(true);
                            s.tableInfo.stake = event.stake;
                            s.onQuorumReady(event);
                            break;
                        case 18: {
                            // Losing the quorum clears the stored flag, the wait start and every
                            // seat's ready state. A seated user's seat is selected again with a
                            // view reset.
                            s.tableInfo.quorumReady = null;
                            Place own = s.placeAt(s.placeIndex);
                            s.waitStart = 0L;
                            if (own != null && own.spectatorStatus == 1) {
                                s.selectSeat(own.placeNumber);
                                s.view.reset();
                            }
                            for (int i = 0; i < s.places.size(); i++) {
                                Place other = (Place) s.places.elementAt(i);
                                other.clearStatus();
                                BaseGameLogic.refresh(other);
                            }
                            for (; index < s.tableInfo.seats.length; index++) {
                                s.tableInfo.seats[index].ready = new Boolean(false);
                            }
                            s.view.centerTable();
                            break;
                        }
                        case 20:
                            if (place != null) {
                                place.setSpectatorStatus(1);
                                if (place.equals(s.placeAt(s.placeIndex))) {
                                    s.selectSeat(place.placeNumber);
                                }
                            }
                            break;
                        case 22: {
                            String aMsg = event.name + Localizer.localizeText(" _invaccepted");
                            s.view.appendChat(aMsg);
                            Messages.showError(aMsg);
                            break;
                        }
                        case 23: {
                            String dMsg = event.name + Localizer.localizeText(" _invdecl");
                            s.view.appendChat(dMsg);
                            // The table name is added in brackets only when it is longer than
                            // three characters.
                            Messages.showError(event.tableName != null && event.tableName.length() > 3
                                    ? dMsg + " (" + Localizer.localizeText(event.tableName) + ")" : dMsg);
                            break;
                        }
                        case 24:
                            BaseGameLogic.log("USER_KICKED");
                            // The kick message is shown only when the kicked id is the session
                            // user's.
                            if (event.version != null && event.version.longValue() == Session.getUserId()) {
                                Messages.showMessage("_youhavebeenkicked", true);
                            }
                            break;
                        case 25:
                        case 26: {
                            long v = event.stake;
                            String msg = event.type == 25 ? "TIMER_STARTED" : "TIMER_STOPED";
                            BaseGameLogic.log(msg + " received time = " + v + " timerType = " + event.limit + " placeNumber = " + event.placeNumber);
                            if (place != null) {
                                // limit picks the clock. 1 is the playing clock, reserved on start
                                // (25) and released and zeroed on stop (26). 2 sets the waiting
                                // clock and zeroes the playing one. 5 sets status 5 with the bet
                                // as its time.
                                switch (event.limit) {
                                    case 1:
                                        if (event.type == 25) {
                                            place.reserved = true;
                                            place.setPlaying(v);
                                            break;
                                        }
                                        place.reserved = false;
                                        place.setPlaying(0L);
                                        break;
                                    case 2:
                                        place.setWaiting(v);
                                        place.setPlaying(0L);
                                        if (event.type == 26) {
                                            place.reserved = false;
                                            break;
                                        }
                                        place.reserved = true;
                                        break;
                                    case 5:
                                        place.status = 5;
                                        place.bet = v;
                                        // lastUpdate is set to now so the first updateTimer pass
                                        // only subtracts time counted from this event.
                                        place.lastUpdate = System.currentTimeMillis();
                                        if (event.type == 26) {
                                            place.reserved = false;
                                            break;
                                        }
                                        place.reserved = true;
                                        break;
                                    default:
                                        break;
                                }
                                s.view.centerTable();
                                break;
                            }
                            BaseGameLogic.logError("received time but place == null!");
                            break;
                        }
                        case 27:
                            // A move that fails to apply is logged and dropped. The tick still
                            // goes on to the cursor step below.
                            try {
                                s.handleMove(event.cards, placeNumber);
                                s.view.centerTable();
                            } catch (Exception e) {
                                BaseGameLogic.logError("Error processing move from place " + placeNumber);
                                e.printStackTrace();
                            }
                            break;
                        case 28:
                            // The seat is emptied. Its seatIndex goes back to 1, which draws no
                            // ready box, and the view resumes when the user holds no seat and has
                            // no selected seat.
                            if (place != null) {
                                place.player = null;
                                place.name = "";
                                place.setUserId(0L);
                                place.sessionTime = 0L;
                                place.vip = false;
                                place.reset();
                                if (s.placeIndex == -1 && s.selectedPlace == -1) {
                                    s.onResume();
                                }
                                place.seatIndex = 1;
                                place.active = false;
                                place.setSpectatorStatus(0);
                                s.view.centerTable();
                                s.onTableUpdated();
                            }
                            break;
                        case 29:
                            if (place != null && m != null) {
                                place.name = m;
                                if (event.table != null && event.table.userId != null) {
                                    place.setUserId(event.table.userId.longValue());
                                }
                            }
                            // updatePlace and onTableUpdated run even when no matching place was
                            // found or the name was missing.
                            s.updatePlace(place, event, true);
                            s.onTableUpdated();
                            break;
                        case 30:
                            s.updatePlaceInfo(event.placeNumber, event.info);
                            s.updatePlaceVip(event.placeNumber, event.info);
                            break;
                        case 31:
                            BaseGameLogic.log("BUYIN_CHANGED: place = " + place);
                            if (place != null) {
                                place.sessionTime = (int) event.balance.longValue();
                                s.view.centerTable();
                                break;
                            }
                            BaseGameLogic.logError(">>> Error BUYIN_CHANGED handle: place #" + placeNumber + " is null");
                            break;
                        case 34: {
                            BaseGameLogic.log("REQUEST_BUYIN");
                            BaseGameLogic logic = ScreenRegistry.find(s.tableInfo.id);
                            if (logic != null) {
                                // The buy-in limits are stored on the logic found by table id
                                // before the request is shown.
                                logic.levelValue = event.level;
                                logic.maxLevelValue = event.maxLevel;
                            }
                            s.showBuyinRequest();
                            s.view.reset();
                            break;
                        }
                        case 35:
                            if (place != null) {
                                // The new status goes into seatIndex, which decides whether and in
                                // which colour paintContent draws the seat's ready box.
                                int status = place.seatIndex = event.table.status;
                                BaseGameLogic.log("SPECTATOR_STATUS_CHANGED: name = " + place.name + " status = " + status);
                                s.view.centerTable();
                            }
                            break;
                        case 38:
                            s.notifyEnabled = true;
                            break;
                        case 39:
                            s.notifyEnabled = false;
                            break;
                        case 40:
                            s.view.clearTable();
                            break;
                        default:
                            break;
                    }
                }
            }
            TableCanvas tableCanvas = (TableCanvas) s.view;
            // A direction key held active moves the cursor on every tick, not only on key events,
            // with -1 as the direction and the elapsed ms.
            if (tableCanvas.keyActive) {
                tableCanvas.cursor.moveCursor(-1, ms);
            }
        } catch (Exception e) {
            String message = "gameUpdate Error!" + e.toString();
            BaseGameLogic.logError(message);
            appendChat(message);
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onUnhandledKey(int keyCode) {
        int status = screen.game != null ? screen.game.getGameState() : -1;
        if (status == 5) {
            screen.requestLeave(true);
        }
        if (inputEnabled) {
            if (cursor.cursorHidden) {
                cursor.showCursor();
            }
            switch (keyCode) {
                case 1:
                    keyActive = true;
                    cursor.moveCursor(0, 0);
                    break;
                case 2:
                    keyActive = true;
                    cursor.moveCursor(3, 0);
                    break;
                case 5:
                    keyActive = true;
                    cursor.moveCursor(1, 0);
                    break;
                case 6:
                    keyActive = true;
                    cursor.moveCursor(2, 0);
                    break;
                // The select keys act as a press here; onKeyHook runs the release for the same
                // keys.
                case 8:
                case 53:
                    if (screen.isOwnTurn()) {
                        handleBack();
                        break;
                    }
                    break;
                case 49:
                    cursor.moveCursor(4, 0);
                    keyActive = true;
                    break;
                case 50:
                    keyActive = true;
                    cursor.moveCursor(0, 0);
                    break;
                case 51:
                    cursor.moveCursor(5, 0);
                    keyActive = true;
                    break;
                case 52:
                    keyActive = true;
                    cursor.moveCursor(3, 0);
                    break;
                case 54:
                    keyActive = true;
                    cursor.moveCursor(1, 0);
                    break;
                case 55:
                    // Key 7 moves the cursor only for spectators. Otherwise, in timed games, it
                    // switches sides.
                    if (screen.isSpectating()) {
                        cursor.moveCursor(7, 0);
                        keyActive = true;
                        break;
                    }
                    if (screen.game.isTimedGame()) {
                        screen.switchSide();
                    }
                    break;
                case 56:
                    keyActive = true;
                    cursor.moveCursor(2, 0);
                    break;
                case 57:
                    cursor.moveCursor(6, 0);
                    keyActive = true;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public final boolean onKeyHook(int key) {
        int realX = flipColumn(cursor.column);
        int realY = flipRow(cursor.row);
        if ((key == 53 || key == 8) && screen.isOwnTurn()) {
            isInTableArea(realX, realY);
        }
        return super.onKeyHook(key);
    }

    /**
     * Converts between view and board columns; the mirror is its own inverse. For a non-white
     * local side 0 becomes 7 and 7 becomes 0, and an off-board -1 becomes 8, so range checks after
     * flipping still reject it.
     */
    final int flipColumn(int x) {
        if (screen.isMyColorWhite()) {
            return x;
        }
        return (8 - x) - 1;
    }

    /**
     * Row counterpart of flipColumn. It mirrors the row when the local side is not white (row 2
     * becomes 5) and leaves it unchanged when the side is white.
     */
    final int flipRow(int y) {
        if (screen.isMyColorWhite()) {
            return y;
        }
        return (8 - y) - 1;
    }

    public final void showConfirmMove() {
        // A single "2." confirm button with id 2500, bound to key code 50 (ASCII '2'). Pressing it
        // reaches commitMove through onActionHook.
        setButtons(new Object[]{GameWindow.buildLabel("2.", "_confirmmove")}, new int[]{2500}, new int[]{50});
    }
}
