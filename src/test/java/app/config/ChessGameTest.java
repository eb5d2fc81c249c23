/*
 * Checks the chess rules and the search engine by writing positions straight into the board's four
 * bitboard layers and then playing moves the way the screen's logic does. position builds a board
 * and fakes the castling history. find turns coordinate text into one of the generated legal
 * moves, and play applies each move with doPly, then notation, then advance. search runs the
 * engine until its report for a chosen depth and returns that report. All tests share one static
 * GameLogic and one Report, so search sets stopDepth before each run, and a finished game's
 * outcome is read from logic.result.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The chess rules and the engine, driven through GameLogic and GameState as MidletGameLogic drives
 * them: createState, getMovesFromSelected, doPly, advance.
 */
public class ChessGameTest {
    /** A quiet log whose print (the engine's report) stops the search at a chosen depth. */
    static final class Report extends Console {
        /**
         * Depth whose "Best ply" report ends the search; search sets it before each run because
         * the Report is shared by every test.
         */
        int stopDepth;

        @Override
        public void log(String message) {
        }

        @Override
        public void print(String message) {
            // The trailing space keeps depth 1 from matching depth 10 or higher; throwing here
            // unwinds out of searchEngine.run() into search().
            if (message.startsWith("Best ply for search depth " + stopDepth + " ")) {
                throw new IllegalStateException(message);
            }
        }
    }

    static final Report console = new Report();
    /**
     * One GameLogic serves every test; its result field reflects the last game that ended through
     * play.
     */
    static final GameLogic logic = new GameLogic(console, new GameController());

    static GameState newGame(boolean userWhite, int variant) {
        // Only the first and last slots vary in these tests: whether the user plays White, and the
        // variant, where 0 is used for standard chess and 2 for Chess960 starts.
        return (GameState) logic.createState(new Object[] {userWhite, true, 0, 0, 0, variant});
    }

    /** A game on the given position: eight ranks, rank 8 first, FEN letters, '.' for empty. */
    static GameState position(int variant, boolean userWhite, boolean whiteToMove, String... ranks) {
        GameState gs = newGame(userWhite, variant);
        long[] layers = gs.board.layers;
        // Clears all four layers so that only the given ranks hold pieces.
        java.util.Arrays.fill(layers, 0L);
        for (int r = 0; r < 8; r++) {
            for (int f = 0; f < 8; f++) {
                char c = f < ranks[r].length() ? ranks[r].charAt(f) : '.';
                // The piece code is (kind << 1) | colour, with kind as the index in "QKRPBN" plus
                // one and colour 1 for lowercase; for example 'k' gives (2 << 1) | 1 = 5, binary
                // 0101.
                int code = ("QKRPBN".indexOf(Character.toUpperCase(c)) + 1) << 1 | (Character.isLowerCase(c) ? 1 : 0);
                for (int l = 0; c != '.' && l < 4; l++) {
                    // Layer l holds bit l of the code at square (7 - r) * 8 + f, so 'k' on e8 (r
                    // 0, f 4) sets bit 60 in layers 0 and 2.
                    layers[l] |= (long) (code >> l & 1) << ((7 - r) * 8 + f);
                }
            }
        }
        // castling rights come from the moved squares: a home square without its piece counts as moved
        for (String home : new String[] {"a1R", "e1K", "h1R", "a8r", "e8k", "h8r"}) {
            if (piece(gs.board, home) != home.charAt(2)) {
                // Square index is file + rank * 8, so "h1R" gives 7 and "e8k" gives 60; a move
                // from a square to itself marks it as moved without changing the board.
                Square s = new Square(home.charAt(0) - 'a' + (home.charAt(1) - '1') * 8);
                gs.moveHistory.push(new Move(s, s, false));
            }
        }
        gs.whiteToMove = whiteToMove;
        return gs;
    }

    static char piece(Board b, String square) {
        // A null factory is passed; piece reads only kind and colour from the result.
        PieceCode p = b.pieceAt(new Square(square.charAt(0) - 'a' + (square.charAt(1) - '1') * 8), null);
        if (p == null) {
            return '.';
        }
        // Reverses the encoding of position: kind 1 to 6 indexes "QKRPBN", and colour 0 is White
        // in upper case.
        char c = "QKRPBN".charAt(p.kind - 1);
        return p.colour == 0 ? c : Character.toLowerCase(c);
    }

    static String rank(Board b, int rank) {
        String s = "";
        for (char f = 'a'; f <= 'h'; f++) {
            s += piece(b, "" + f + rank);
        }
        return s;
    }

    static Move[] legal(GameState gs) {
        return gs.searchEngine.moveGenerator.generate(gs.board, gs.whiteToMove);
    }

    /** The legal move from "e2e4" or "e7e8q", null if there is none. */
    static Move find(GameState gs, String move) {
        for (Move m : legal(gs)) {
            // Four-letter text takes the first matching move, so a promotion given without a
            // letter gets whichever promotion piece the generator lists first.
            if ((m.from.name() + m.to.name()).equals(move.substring(0, 4)) && (move.length() == 4
                    || m instanceof PromotionMove && "qkrpbn".charAt(((PromotionMove) m).pieceType - 1) == move.charAt(4))) {
                return m;
            }
        }
        return null;
    }

    /** Plays the moves as MidletGameLogic does; returns the notation of the last one. */
    static String play(GameState gs, String... moves) {
        for (String move : moves) {
            Move m = find(gs, move);
            // The move text is the failure message, so a script with an illegal move shows which
            // one failed.
            assertNotNull(move, m);
            logic.doPly(gs, m);
            // Notation is built from pendingPiece after doPly and before advance; advance sets the
            // status read by the tests.
            gs.board.appendNotation(gs.board.pendingPiece, m);
            GameLogic.advance(gs);
        }
        return gs.board.notation;
    }

    static List<CastleMove> castles(GameState gs) {
        List<CastleMove> list = new ArrayList<>();
        for (Move m : legal(gs)) {
            if (m instanceof CastleMove) {
                list.add((CastleMove) m);
            }
        }
        return list;
    }

    static String search(GameState gs, int depth) {
        console.stopDepth = depth;
        try {
            gs.searchEngine.run();
        } catch (IllegalStateException report) {
            return report.getMessage();
        }
        // Null means the search finished without reporting the chosen depth.
        return null;
    }

    @Test
    public void legalMovesFromTheStartAndTheUsersPly() {
        GameState gs = newGame(true, 0);
        assertEquals("RNBQKBNR", rank(gs.board, 1));
        assertEquals(20, legal(gs).length);
        // the user (White) picks e2, then e4, as TableCanvas does in screen cells
        gs.board.selected = Cell.of(4, 6);
        // Screen cells are column and row with row 0 on rank 8 when the user is White, so (4, 6)
        // is e2 and (4, 4) is e4.
        gs.board.createUserMove(4, 4);
        Move[] plies = GameLogic.getMovesFromSelected(gs);
        assertEquals("e2 - e4", plies[0].toString());
        // (4, 3) is e5, which a pawn on e2 cannot reach, so there is no ply.
        gs.board.createUserMove(4, 3);
        assertNull(GameLogic.getMovesFromSelected(gs));
    }

    @Test
    public void pinnedPieceStaysAndKingAvoidsAttackedSquares() {
        GameState gs = position(0, true, true, "...rr..k", "........", "........", "........", "........", "........",
                "....N...", "....K...");
        java.util.Set<String> moves = new java.util.TreeSet<>();
        for (Move m : legal(gs)) {
            moves.add(m.from.name() + m.to.name());
        }
        // The knight on e2 is pinned by the rook on e8, and the rook on d8 covers d1 and d2,
        // leaving only f1 and f2.
        assertEquals("[e1f1, e1f2]", moves.toString());
    }

    @Test
    public void castlingNeedsUnmovedPiecesAndSafeSquares() {
        String[] start = {"....k...", "........", "........", "........", "........", "........", "........", "R...K..R"};
        GameState gs = position(0, true, true, start);
        assertEquals(2, castles(gs).size());
        // makeMove returns a new board and leaves gs.board as it was, so both castles are tried
        // from the same position.
        Board after = gs.board.makeMove(find(gs, "e1g1"));
        assertEquals("R....RK.", rank(after, 1));
        after = gs.board.makeMove(find(gs, "e1c1"));
        assertEquals("..KR...R", rank(after, 1));
        // The h1 rook leaves and comes back; its move in the history removes only the king-side
        // castle.
        play(gs, "h1h2", "e8e7", "h2h1", "e7e8");
        assertEquals("e1c1", castles(gs).get(0).from.name() + castles(gs).get(0).to.name());
        assertEquals(1, castles(gs).size());
        play(gs, "e1d1", "e8e7", "d1e1", "e7e8");
        assertEquals(0, castles(gs).size());
        // out of check, through check, into check: none; a rook crossing an attacked b1 is fine
        assertEquals(0, castles(position(0, true, true, "....r..k", "", "", "", "", "", "", "R...K..R")).size());
        assertEquals(1, castles(position(0, true, true, ".....r.k", "", "", "", "", "", "", "R...K..R")).size());
        assertEquals(1, castles(position(0, true, true, "......rk", "", "", "", "", "", "", "R...K..R")).size());
        // Rows given as "" are filled with empty squares by position; b1 is crossed only by the
        // queen-side rook, so both castles stay legal.
        assertEquals(2, castles(position(0, true, true, ".r.....k", "", "", "", "", "", "", "R...K..R")).size());
    }

    @Test
    public void enPassantOnlyRightAfterTheDoubleStep() {
        String[] start = {"....k...", "...p....", "........", "....P...", "........", "........", "........", "....K..."};
        GameState gs = position(0, true, false, start);
        play(gs, "d7d5");
        assertTrue(find(gs, "e5d6") instanceof EnPassantMove);
        play(gs, "e5d6");
        assertEquals("...P....", rank(gs.board, 6));
        assertEquals("........", rank(gs.board, 5));
        gs = position(0, true, false, start);
        // One ply by each side after d7d5 takes away the en passant chance.
        play(gs, "d7d5", "e1e2", "e8e7");
        assertNull(find(gs, "e5d6"));
    }

    @Test
    public void pawnOnTheLastRankOffersFourPromotions() {
        GameState gs = position(0, true, true, "r......k", ".P......", "", "", "", "", "", "......K.");
        gs.board.selected = Cell.of(1, 1);
        // From b7, (1, 0) is the push to b8 and (0, 0) is the capture on a8; each offers one move
        // per promotion piece.
        gs.board.createUserMove(1, 0);
        assertTrue(logic.isPromotionMove(gs, gs.board.userPly));
        assertEquals(4, GameLogic.getMovesFromSelected(gs).length);
        gs.board.createUserMove(0, 0);
        assertTrue(logic.isPromotionMove(gs, gs.board.userPly));
        assertEquals(4, GameLogic.getMovesFromSelected(gs).length);
        // The new queen on a8 checks the king on h8 along the empty eighth rank, hence the "+".
        assertEquals("b7 X a8Q+", play(gs, "b7a8q"));
        assertEquals("Q......k", rank(gs.board, 8));
    }

    @Test
    public void foolsMateEndsTheGameWithAHash() {
        GameState gs = newGame(true, 0);
        assertEquals("Qd8 - h4#", play(gs, "f2f3", "e7e5", "g2g4", "d8h4"));
        assertEquals(GameState.MATED, gs.status);
        GameOutcome result = logic.result;
        assertFalse(result.isDraw());
        // Colour 1 is Black, whose queen mated.
        assertEquals(1, ((Player) result.getWinner()).getColor());
    }

    @Test
    public void checkAndMateAfterACheckAreWrittenApart() {
        assertEquals("Qd1 - h5+", play(newGame(true, 0), "e2e4", "f7f6", "d1h5"));
        // Black checks; White's king steps out of it and uncovers mate
        GameState gs = position(0, true, false, "......bk", ".......p", "..p.....", "", "...K....", "", "", "B.......");
        play(gs, "c6c5");
        assertEquals(GameState.CHECK, gs.status);
        assertEquals("Kd4 - d3#", play(gs, "d4d3"));
        assertEquals(GameState.MATED, gs.status);
    }

    @Test
    public void drawsByStalemateMaterialRepetitionAndFiftyMoves() {
        GameState gs = position(0, true, true, "k.......", "..K.....", "", "", "...Q....", "", "", "");
        // Qb6 leaves the king on a8 no move and not in check.
        play(gs, "d4b6");
        assertEquals(GameState.DRAW, gs.status);
        gs = position(0, true, true, "....k...", "", "", "", "", "", "...p....", "....K...");
        // The king takes the last pawn on d2, leaving king against king.
        play(gs, "e1d2");
        assertEquals(GameState.DRAW, gs.status);
        assertTrue(logic.result.isDraw());
        // the start position stands a third time after 4...Ng8; 1.e4's position after 5.Ng1
        gs = newGame(true, 0);
        play(gs, "g1f3", "g8f6", "f3g1", "f6g8", "g1f3", "g8f6", "f3g1");
        assertEquals(GameState.ACTIVE, gs.status);
        play(gs, "f6g8");
        assertEquals(GameState.DRAW, gs.status);
        gs = newGame(true, 0);
        play(gs, "e2e4", "g8f6", "g1f3", "f6g8", "f3g1", "g8f6", "g1f3", "f6g8");
        assertEquals(GameState.ACTIVE, gs.status);
        play(gs, "f3g1");
        assertEquals(GameState.DRAW, gs.status);
        gs = newGame(true, 0);
        // With these two fields preset on the board, the next ply reaches the fifty-move draw.
        gs.board.moveIndex = 49;
        gs.board.finished = true;
        play(gs, "g1f3");
        assertEquals(GameState.DRAW, gs.status);
    }

    @Test
    public void bishopsOfOneSquareColourCannotMate() {
        // dark c1 against dark f8: a dead draw; dark c1 against light b1: play goes on
        GameState gs = position(0, true, true, "....kb..", "", "", "", "", "", "...n....", "..B.K...");
        play(gs, "e1d2");
        assertEquals(GameState.DRAW, gs.status);
        gs = position(0, true, true, "....k...", "", "", "", "", "", "...n....", ".bB.K...");
        play(gs, "e1d2");
        assertEquals(GameState.ACTIVE, gs.status);
    }

    @Test
    public void chess960StartPosition() {
        // The Chess960 start is random, so forty draws sample several layouts.
        for (int n = 0; n < 40; n++) {
            Board b = newGame(true, 2).board;
            String white = rank(b, 1);
            assertEquals(white.toLowerCase(), rank(b, 8));
            assertEquals("PPPPPPPP", rank(b, 2));
            assertEquals("pppppppp", rank(b, 7));
            char[] sorted = white.toCharArray();
            java.util.Arrays.sort(sorted);
            assertEquals("BBKNNQRR", new String(sorted));
            // Square indices of opposite colours differ in parity, so an odd sum means the bishops
            // stand on a light and a dark square.
            assertEquals(1, (white.indexOf('B') + white.lastIndexOf('B')) % 2);
            assertTrue(white.indexOf('R') < white.indexOf('K') && white.indexOf('K') < white.lastIndexOf('R'));
        }
    }

    @Test
    public void chess960CastlingEndsOnTheStandardSquares() {
        // Each pair is a first rank and the castles expected, sorted by name; in "RN..K..R" the
        // knight on b1 blocks the queen side, and in "RK.B...R" the bishop on d1 blocks both.
        String[][] positions = {{".R....KR", "O-O O-O-O"}, {"RK.....R", "O-O O-O-O"}, {"RN..K..R", "O-O"},
                {"RK.B...R", ""}};
        for (String[] p : positions) {
            GameState gs = position(2, true, true, "....k...", "", "", "", "", "", "", p[0]);
            java.util.Set<String> found = new java.util.TreeSet<>();
            for (CastleMove m : castles(gs)) {
                found.add(m.toString());
                Board after = gs.board.makeMove(m);
                String rank = rank(after, 1);
                // Whatever the start squares, the king ends on c1 or g1 with its rook beside it on
                // d1 or f1, and both rooks stay on the rank.
                assertEquals(p[0] + " " + m, "KR", "" + piece(after, m.queenSide ? "c1" : "g1") + piece(after, m.queenSide ? "d1" : "f1"));
                assertEquals(p[0] + " " + m, 2, rank.length() - rank.replace("R", "").length());
            }
            assertEquals(p[0], p[1], String.join(" ", found));
        }
    }

    @Test
    public void chess960CastleByTheRookAloneEndsCastling() {
        // the king already on g1 (c1): the rook castles alone, then leaves; the king keeps no castle
        for (String[] p : new String[][] {{".R....KR", "h1f1", "f1f5"}, {"R.K....R", "a1d1", "d1d5"}}) {
            GameState gs = position(2, true, true, "....k...", "", "", "", "", "", "", p[0]);
            assertTrue(find(gs, p[1]) instanceof CastleMove);
            play(gs, p[1], "e8e7", p[2], "e7e8");
            assertEquals(p[0], 0, castles(gs).size());
        }
    }

    @Test
    public void engineFindsMateInOneAndOtherwiseALegalMove() {
        GameState gs = position(0, false, true, "......k.", ".....ppp", "", "", "", "", "", "R.....K.");
        // With the user as Black, the engine plays White and finds Ra8 mate on the back rank;
        // 32767 is the score of a mate.
        assertEquals("Best ply for search depth 2 is a1 - a8 with score 32767", search(gs, 2));
        gs = newGame(false, 0);
        String report = search(gs, 1);
        boolean legal = false;
        for (Move m : legal(gs)) {
            legal |= report.startsWith("Best ply for search depth 1 is " + m + " with score ");
        }
        assertTrue(report, legal);
    }

    @Test
    public void engineSearchesOnAfterACapturingPromotionThatChecks() {
        // Taking on a8 while promoting gives check, and the king on d6 covers c7, d7 and e7, so
        // the best line is mate in one and scores 32767.
        GameState gs = position(0, false, true, "r..k....", ".P......", "...K....", "", "", "", "", "");
        String report = search(gs, 1);
        assertTrue(report, report.startsWith("Best ply for search depth 1 is b7 X a8") && report.endsWith(" 32767"));
    }
}
