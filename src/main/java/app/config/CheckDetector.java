/*
 * Answers one question for the engine: is a side's king attacked. isInCheck tests the attackers
 * from the king's square outward: pawn attacks by bit shifts, knights by a lookup in the
 * generator's table, the enemy king by distance, then sliding pieces by walking eight rays.
 * isKingAttacked runs the same test on the position field, which the caller must set first. The
 * square tables are static data read by Searcher.
 */
package app.config;

/**
 * Tells whether a side's king is attacked, and holds the square tables of the engine's
 * evaluation.
 *
 * The attack test reads the board's layers only and never calls the move generator, which is not
 * re-entrant (the generator calls this for every candidate move).
 *
 * The tables are indexed from White's side (a1 = 0, rank 1 first); Searcher mirrors the index for
 * Black. Searcher picks them by the Board kinds (1 Q, 2 K, 3 R, 4 P, 5 B, 6 N), so each table
 * scores the kind named in its comment, not the one in its name. Index 0 of a two-stage table is
 * taken in the first plies of the game, index 1 after them.
 */
public final class CheckDetector {
    /**
     * The position that isKingAttacked tests
     */
    public Board position;

    /**
     * The engine's side, set with the position
     */
    public boolean whiteToMove;

    /**
     * The game's move stack; its size is the game phase that picks a table's stage
     */
    public MoveStack history;

    /**
     * Used only for its knightAttacks table.
     */
    private MoveGenerator generator;

    /**
     * The step pairs go by index: 0..3 move along a rank or a file, 4..7 along a diagonal.
     */
    private static final int[] FILE_STEPS = {1, -1, 0, 0, 1, 1, -1, -1};
    private static final int[] RANK_STEPS = {0, 0, 1, -1, 1, -1, 1, -1};

    /** Queens: stay home early, then the centre. */
    public static final short[][] pawnTables = {{
            -2, -2, -2, 0, -2, -2, -2, -2,
            -2, 0, 0, 0, 0, 0, 0, -2,
            -2, 0, 1, 1, 1, 1, 0, -2,
            -2, 0, 1, 1, 1, 1, 0, -2,
            -3, -2, -2, -2, -2, -2, -2, -3,
            -4, -3, -3, -3, -3, -3, -3, -4,
            -4, -3, -3, -3, -3, -3, -3, -4,
            -5, -4, -4, -4, -4, -4, -4, -5}, {
            -4, -2, -2, -1, -1, -2, -2, -4,
            -2, 0, 0, 0, 0, 0, 0, -2,
            -2, 0, 1, 1, 1, 1, 0, -2,
            -1, 0, 1, 2, 2, 1, 0, -1,
            -1, 0, 1, 2, 2, 1, 0, -1,
            -2, 0, 1, 1, 1, 1, 0, -2,
            -2, 0, 0, 0, 0, 0, 0, -2,
            -4, -2, -2, -1, -1, -2, -2, -4}};

    /** Rooks: the centre files of the home rank, the seventh rank. */
    public static final short[][] bishopTables = {{
            0, 0, 1, 2, 2, 1, 0, 0,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            2, 3, 3, 3, 3, 3, 3, 2,
            0, 0, 0, 0, 0, 0, 0, 0}, {
            0, 0, 1, 2, 2, 1, 0, 0,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -1, 0, 0, 1, 1, 0, 0, -1,
            -1, 0, 0, 1, 1, 0, 0, -1,
            -1, 0, 0, 1, 1, 0, 0, -1,
            -1, 0, 0, 1, 1, 0, 0, -1,
            3, 4, 4, 4, 4, 4, 4, 3,
            0, 0, 0, 1, 1, 0, 0, 0}};

    /** Kings: sheltered on the home rank, away from the centre. */
    public static final short[] knightTable = {
            2, 3, 2, 0, 0, 1, 3, 2,
            1, 1, 0, 0, 0, 0, 1, 1,
            -2, -3, -3, -4, -4, -3, -3, -2,
            -3, -4, -4, -5, -5, -4, -4, -3,
            -4, -5, -5, -6, -6, -5, -5, -4,
            -4, -5, -5, -6, -6, -5, -5, -4,
            -4, -5, -5, -6, -6, -5, -5, -4,
            -4, -5, -5, -6, -6, -5, -5, -4};

    /** Pawns: centre pawns forward early, then every step forward. */
    public static final short[][] rookTables = {{
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, -2, -2, 0, 0, 0,
            0, 0, 1, 1, 1, 0, 0, 0,
            0, 0, 1, 3, 3, 0, 0, 0,
            1, 1, 2, 3, 3, 2, 1, 1,
            2, 2, 3, 4, 4, 3, 2, 2,
            5, 5, 5, 5, 5, 5, 5, 5,
            0, 0, 0, 0, 0, 0, 0, 0}, {
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            1, 1, 1, 1, 1, 1, 1, 1,
            2, 2, 2, 2, 2, 2, 2, 2,
            3, 3, 3, 3, 3, 3, 3, 3,
            5, 5, 5, 5, 5, 5, 5, 5,
            8, 8, 8, 8, 8, 8, 8, 8,
            0, 0, 0, 0, 0, 0, 0, 0}};

    /** Bishops: off the home rank, long diagonals, then the centre. */
    public static final short[][] queenTables = {{
            -2, -1, -2, -1, -1, -2, -1, -2,
            -1, 2, 0, 1, 1, 0, 2, -1,
            -1, 0, 1, 1, 1, 1, 0, -1,
            -1, 1, 1, 2, 2, 1, 1, -1,
            -1, 1, 2, 2, 2, 2, 1, -1,
            -1, 0, 1, 1, 1, 1, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -2, -1, -1, -1, -1, -1, -1, -2}, {
            -2, -1, -1, -1, -1, -1, -1, -2,
            -1, 1, 0, 0, 0, 0, 1, -1,
            -1, 0, 1, 1, 1, 1, 0, -1,
            -1, 0, 1, 2, 2, 1, 0, -1,
            -1, 0, 1, 2, 2, 1, 0, -1,
            -1, 0, 1, 1, 1, 1, 0, -1,
            -1, 0, 0, 0, 0, 0, 0, -1,
            -2, -1, -1, -1, -1, -1, -1, -2}};

    /** Knights: developed towards the centre, never on the rim. */
    public static final short[][] kingTables = {{
            -5, -3, -3, -3, -3, -3, -3, -5,
            -4, -2, 0, 1, 1, 0, -2, -4,
            -3, 0, 3, 2, 2, 3, 0, -3,
            -3, 1, 2, 3, 3, 2, 1, -3,
            -3, 0, 2, 3, 3, 2, 0, -3,
            -3, 1, 2, 2, 2, 2, 1, -3,
            -4, -2, 0, 0, 0, 0, -2, -4,
            -5, -4, -3, -3, -3, -3, -4, -5}, {
            -5, -4, -3, -3, -3, -3, -4, -5,
            -4, -2, 0, 0, 0, 0, -2, -4,
            -3, 0, 1, 2, 2, 1, 0, -3,
            -3, 1, 2, 3, 3, 2, 1, -3,
            -3, 1, 2, 3, 3, 2, 1, -3,
            -3, 0, 1, 2, 2, 1, 0, -3,
            -4, -2, 0, 0, 0, 0, -2, -4,
            -5, -4, -3, -3, -3, -3, -4, -5}};

    /**
     * position and whiteToMove are not set here; they must be assigned before isKingAttacked is
     * used.
     */
    public CheckDetector(MoveStack history, MoveGenerator generator) {
        this.history = history;
        this.generator = generator;
    }

    /**
     * @return whether the king of the given side (white when true) is attacked in position
     */
    public final boolean isKingAttacked(boolean white) {
        // Delegates to isInCheck with the stored position.
        return isInCheck(position, white);
    }

    /**
     * @return whether the king of the given side (white when true) is attacked in pos
     */
    public final boolean isInCheck(Board pos, boolean white) {
        // Piece codes carry the side in bit 0 (1 for Black), so OR-ing in enemy picks the
        // attacker's pieces, and the own king is 4 or 5.
        int enemy = white ? 1 : 0;
        // The king's square, as rank * 8 + file.
        int king = BitUtil.lowestSetBit(pos.squaresMatching(white ? 4 : 5));
        // Pawns attack one rank forward, White's up the board and Black's down; the masks keep a
        // step from wrapping round to the other edge.
        long pawns = pos.squaresMatching(8 | enemy);
        // Example for White's king: a black pawn on e5 (36) attacks 27 (d4) through >>> 9 and 29
        // (f4) through >>> 7; an a-file pawn is masked out of the first shift, and an h-file pawn
        // out of the second.
        long pawnAttacks = white
                ? (pawns & 0xfefefefefefefefeL) >>> 9 | (pawns & 0x7f7f7f7f7f7f7f7fL) >>> 7
                : (pawns & 0x7f7f7f7f7f7f7f7fL) << 9 | (pawns & 0xfefefefefefefefeL) << 7;
        // Knight moves are symmetric, so the squares a knight would attack from the king's square
        // are exactly those from which an enemy knight attacks the king.
        if ((pawnAttacks >>> king & 1) != 0
                || (generator.knightAttacks[king] & pos.squaresMatching(12 | enemy)) != 0) {
            return true;
        }
        int enemyKing = BitUtil.lowestSetBit(pos.squaresMatching(4 | enemy));
        // The kings touch when they are at most one file and one rank apart: e1 (4) and d2 (11)
        // differ by 1 and 1, so this returns true.
        if (Math.abs((enemyKing & 7) - (king & 7)) <= 1 && Math.abs((enemyKing >> 3) - (king >> 3)) <= 1) {
            return true;
        }
        // Rays: the first piece met along a line attacks the king if it is an enemy rook or queen
        // (directions 0..3) or an enemy bishop or queen (diagonals 4..7).
        long queens = pos.squaresMatching(2 | enemy);
        long straight = queens | pos.squaresMatching(6 | enemy);
        long diagonal = queens | pos.squaresMatching(10 | enemy);
        // Any piece of either side blocks a ray.
        long occupied = ~pos.emptySquares();
        for (int d = 0; d < 8; d++) {
            int file = (king & 7) + FILE_STEPS[d];
            int rank = (king >> 3) + RANK_STEPS[d];
            // Walks outward to the board's edge; file and rank are bounded separately, so a step
            // never wraps to the next rank. From a king on e1 (4), direction 2 visits e2 (12),
            // then e3 (20), and so on.
            for (; file >= 0 && file < 8 && rank >= 0 && rank < 8; file += FILE_STEPS[d], rank += RANK_STEPS[d]) {
                long bit = 1L << (rank << 3 | file);
                if ((occupied & bit) != 0) {
                    // The first piece met decides the ray: an enemy slider of the right kind means
                    // check, and anything else blocks.
                    if (((d < 4 ? straight : diagonal) & bit) != 0) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }
}
