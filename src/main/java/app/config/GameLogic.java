package app.config;

import java.util.Vector;

/**
 * Game logic for MobiChess.
 */
public final class GameLogic {
    public GameOutcome result;
    public GameController controller;
    /**
     * The other side of a game played through a channel of its own, where the user waits after
     * each ply; null at a table, whose server hands the plies on.
     */
    public Object remote;
    public Console logger;

    public GameLogic(Console con, GameController ctrl) {
        con.log(">>>>> Create MobiChess GameLogic.....");
        controller = ctrl;
        logger = con;
    }

    // SIDE LOGIC
    public static void advance(GameState gst) {
        if (gst.gameState == 3)
        {
            gst.setGameState(1);
            gst.userState = 1;
        } else {
            gst.setGameState(3);
            gst.userState = 0;
        }
        gst.whiteToMove = !gst.whiteToMove;
    }

    public static boolean isForeignPiece(GameState gst, PieceCode pc) {
        return ((pc.colour == 1) != gst.blackSide);
    }

// return winner,loser and draw in end game
    private static GameOutcome evaluateState(Object ctx) {
        Player firstId = null;
        Player secondId = null;
        GameEndResult result = null;

        GameState gst = (GameState) ctx;
        Searcher eng = gst.searchEngine;
        boolean side = !gst.whiteToMove;
        // draw by threefold repetition
        boolean positionRepeated = false;
        Board pos = eng.position;
        // The last entry in pos.moves is the checksum of the position just reached, so the list
        // must not be empty here; doPly appends it right before calling this.
        int posCrc = ((Integer) pos.moves.lastElement()).intValue();
        int repetitions = 0;
        // Only every second entry is compared, starting at 0 or 1 as the last entry does, so
        // positions count as repeated only when the same side was to move; the current position is
        // itself one of the three, and a new game's start position is entry 0.
        for (int i = (pos.moves.size() - 1) % 2; i < pos.moves.size(); i += 2) {
            if (((Integer) pos.moves.elementAt(i)).intValue() == posCrc) {
                repetitions++;
                if (repetitions == 3) {
                    positionRepeated = true;
                    break;
                }
            }
        }
        if (positionRepeated) {
            pos.session.logger.log("DRAW when 3 position repeated");
            gst.status = GameState.DRAW;
        } else if (pos.moveIndex == 50) {
            pos.session.logger.log("DRAW max move reached: 50");
            gst.status = GameState.DRAW;
        } else // check is game enter in draw situation: 2 Kings or 2 Kings and light figures
            if (pos.isGameOver(true) && pos.isGameOver(false)) {
                pos.session.logger.log("DRAW 2 Kings or Kings and light figures");
                gst.status = GameState.DRAW;
            } else {
                boolean isCheck = eng.evaluator.isInCheck(eng.position, side);
                boolean hasWayOut = eng.moveGenerator.generate(eng.position, side).length > 0;
                if (isCheck) {
                    // In check with no legal move is mate; without check and with no legal move
                    // the else branch below scores a draw.
                    gst.status = hasWayOut ? GameState.CHECK : GameState.MATED;
                } else if (hasWayOut) {
                    gst.status = GameState.ACTIVE;
                } else {
                    gst.status = GameState.DRAW;
                }
            }

        boolean isGameOver = gst.status == GameState.MATED || gst.status == GameState.DRAW;
        if (isGameOver) {
            if (gst.status != GameState.DRAW) {
                // winner is side to move
                int winnerColor = (gst.whiteToMove ? 0 : 1);
                firstId = gst.getPlayerByColor((byte) winnerColor);
                secondId = gst.getPlayerByColor((byte) (1 - winnerColor));
            }
            // A result object is built only on mate or draw; for ACTIVE and CHECK the method
            // returns null, which doPly reads as the game going on.
            result = new GameEndResult(firstId, secondId, gst.status == GameState.DRAW);
        }
        return result;
    }

    public final boolean isPromotionMove(GameState arena, Move ply) {
        boolean isPromotion = false;
        Square src = ply.from;
        Square dst = ply.to;
        // Sources and targets more than 9 indexes apart are rejected before the board is read; for
        // example 12 to 28 gives 16.
        if (Math.abs(src.index - dst.index) > 9) {
            logger.log("invalid transformation ply - too far");
            return false;
        }

        PieceCode piece = arena.board.pieceAt(src, null);
        PieceCode dstPiece = arena.board.pieceAt(dst, null);

        // 4 is the pawn
        if (piece.kind == 4) {
            int row = dst.index >> 3;
            if ((row == 7 && arena.whiteToMove) || (row == 0 && !arena.whiteToMove)) {
                // A straight step needs an empty target, and a diagonal step needs an enemy piece
                // on the target.
                if ((src.index & 7) == (dst.index & 7) && dstPiece == null
                        || (src.index & 7) != (dst.index & 7) && (dstPiece != null && dstPiece.colour != piece.colour)) {
                    isPromotion = true;
                }
            }
        }
        return isPromotion;
    }

    /**
     * Creates the initial game state object for MobiChess.
     *
     * @param context The initial game parameters.
     * @return The new game state object.
     */
    public final Object createState(Object context) {
        return new GameState(this, context, logger);
    }

    /**
     * This method processes the actions of MobiChess game: a piece move, or
     * counting a move for the side to move.
     */
    public final Object handleAction(Object state, Object action) {
        GameState gs = (GameState) state;
        GameAction talg = (GameAction) action;
        Object retval = talg;
        switch (talg.kind) {
            case GameAction.MOVE_PIECE:
                doPly(gs, talg.move);
                retval = talg.move;
                break;
            case GameAction.SWITCH_PLAYER:
                gs.getPlayerByColor(gs.getSideToMoveCode()).incrementMovesMade();
                break;
            default:
        }
        return retval;
    }

    public final boolean doPly(GameState arena, Move ply) {
        try {
            // Status 5 is none of the four GameState constants; in that state no move is applied
            // and true is returned.
            if (arena.status != 5) {
                Board pos = arena.board;
                pos.pendingPiece = pos.pieceAt(ply.from, null);
                // A castle move never counts as a capture even when the target square is occupied.
                if (arena.board.pieceAt(ply.to, null) != null && !(ply instanceof CastleMove)) {
                    ply.setCapture(true);
                }
                // A capture or pawn move resets the counter; otherwise it grows only on every
                // second call, since finished flips each ply, so moveIndex counts full moves, not
                // plies.
                if (ply.getCapture() || pos.pendingPiece.kind == 4) {
                    arena.board.moveIndex = 0;
                    arena.board.finished = true;
                } else if (arena.board.finished) {
                    arena.board.moveIndex++;
                }
                arena.board.finished = !arena.board.finished;
                arena.moveHistory.push(ply);
                pos.applyPly(ply);
                // The checksum must be appended after applyPly and before evaluateState, which
                // reads it as the last entry.
                int crc = pos.computeCrc();
                pos.moves.addElement(new Integer(crc));
                result = evaluateState(arena);
                boolean isGameOver = (result != null);
                if (arena.status == GameState.MATED) {
                    arena.gameOver = true;
                    arena.inCheck = false;
                } else {
                    arena.gameOver = false;
                    if (arena.status == GameState.CHECK) {
                        arena.inCheck = true;
                    } else {
                        arena.inCheck = false;
                    }
                }
                return isGameOver;
            }
            return true;
        } catch (Exception e) {
            logger.error("MobiChessGameLogic.doPly() error!");
            e.printStackTrace();
        }
        return false;
    }

    public static Move[] getMovesFromSelected(GameState gst) {
        // search from pool of possible moves
        Searcher eng = gst.searchEngine;
        // Only generator moves matching both squares of userPly are kept; more than one match can
        // occur, such as promotion choices.
        Move[] moves = eng.moveGenerator.generate(eng.position, !eng.whiteToMove);
        Vector allowed = new Vector();

        // walk thru all moves from generator to reject moves from other piece
        for (int i = 0; i < moves.length; i++) {
            if (moves[i].from.index == gst.board.userPly.from.index && moves[i].to.index == gst.board.userPly.to.index) {
                allowed.addElement(moves[i]);
            }
        }

        // if any move found - select from vector to array
        Move[] candidate = null;
        if (allowed.size() > 0) {
            candidate = new Move[allowed.size()];
            for (int j = 0; j < allowed.size(); j++) {
                candidate[j] = ((Move) allowed.elementAt(j));
            }
        }
        // Null, not an empty array, when no generated move matches.
        return candidate;
    }

    public static void pushSnapshot(GameState gst) {
        // If earlier snapshots were dropped by lowering snapshotCount, the list is trimmed first
        // so the new one follows directly.
        if (gst.snapshotCount != gst.snapshots.size()) {
            gst.snapshots.setSize(gst.snapshotCount);
        }

        Board src = gst.board;
        Board dst = new Board();

        // The four layer references are shared with the live board, not copied; the moves list is
        // copied so later plies do not change the snapshot.
        for (int i = 0; i < 4; i++) {
            dst.layers[i] = src.layers[i];
        }
        dst.session = src.session;
        dst.game = src.game;
        dst.selected = Cell.of(src.selected.x, src.selected.y);
        dst.highlight = Cell.of(src.highlight.x, src.highlight.y);

        dst.notation = src.notation;
        dst.notationDetail = src.notationDetail;
        dst.moveIndex = src.moveIndex;
        dst.finished = src.finished;
        dst.moves = new Vector();
        for (int i = 0; i < src.moves.size(); i++) {
            dst.moves.addElement(src.moves.elementAt(i));
        }
        gst.snapshots.addElement(dst);
        gst.snapshotCount++;
    }

}
