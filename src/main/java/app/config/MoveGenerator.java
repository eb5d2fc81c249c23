package app.config;

/**
 * Class MoveGenerator             move generator for computer chess
 */
public final class MoveGenerator {

    /**
     * The board currently being examined
     */
    private Board position;

    /**
     * The move history (used to find the last move and squares that have already been moved from or to)
     */
    private MoveStack history;

    /**
     * Current variant being played
     */
    private int variant;

    /**
     * Determines whether computerPlayer is white
     */
    private boolean white;

    /**
     * A Bitboard of the currently empty squares
     */
    private long occupied;

    /**
     * A Bitboard which indicates the positions of the enemy pieces (the enemy king excluded)
     */
    private long enemies;

    /**
     * An instance of CheckDetector
     */
    public CheckDetector checker;

    /**
     * The number of legal moves found by the move generator
     */
    private int moveCount = 0;

    /**
     * The scored candidate moves found so far
     */
    ScoredMove[] candidates = new ScoredMove[150];

    /**
     * Offsets of knight move squares relative to base location
     */
    private static int[][] knightOffsets = {{-2, -1}, {-2, +1}, {-1, -2}, {-1, +2}, {+1, -2}, {+1, +2}, {+2, -1},
            {+2, +1}};

    /**
     * Offsets of king move squares relative to base location
     */
    private static int[][] kingOffsets = {{-1, 0}, {-1, +1}, {0, +1}, {+1, +1}, {+1, 0}, {+1, -1}, {0, -1}, {-1, -1}};

    /**
     * Stores any potential knight attack combinations
     */
    long[] knightAttacks;

    /**
     * Stores any potential king attack combinations
     */
    private long[] kingAttacks;

    /**
     * Constructor
     *
     * @param history
     *     The global move stack
     * @param variant
     *     The current variant
     */
    public MoveGenerator(MoveStack history, int variant) {
        // Both lookup tables must exist before the init methods fill them; the move history is
        // shared, not copied, so later pushes are seen here.
        this.knightAttacks = new long[64];
        this.kingAttacks = new long[64];
        this.history = history;
        this.variant = variant;
        initKnightAttacks();
        initKingAttacks();
    }

    /**
     * Initialises the knightAttacks array
     */
    private final void initKnightAttacks() {
        // Square index is file + 8 * rank, so index 0 is a1 and 63 is h8; file = base & 7, rank =
        // base >> 3.
        for (int base = 0; base < 64; base++) {
            long validSquares = 0;
            int file = base & 7;
            int row = base >> 3;
            for (int offset = 0; offset < knightOffsets.length; offset++) {
                int offsetRow = knightOffsets[offset][1] + row;
                int offsetFile = knightOffsets[offset][0] + file;
                // Offsets that leave the board are dropped, so a corner knight gets only 2 targets
                // and a centre knight 8.
                if (offsetRow >= 0 && offsetRow < 8 && offsetFile >= 0 && offsetFile < 8) {
                    validSquares |= 1L << offsetFile + (offsetRow << 3);
                }
            }
            knightAttacks[base] = validSquares;
        }
    }

    /**
     * Add all diagonal moves in each direction until a piece intersects
     *
     * @param square
     *     The base position for calculating possible move positions
     */
    private final void addDiagonalMoves(int square) {
        // Each ray stops after the first enemy (a capture) or at the first square that is neither
        // empty nor enemy.
        int row = square >> 3;
        int file = square & 7;
        if (row > 0) {
            if (file < 7) {
                int nextSquare = square - 7;
                long bitLocation = 1L << nextSquare;
                // The file test stops the ray at a board edge: stepping by -7 from file 7 would
                // wrap onto file 0 of the row below.
                while (nextSquare >= 0 && (nextSquare & 7) > 0 && ((occupied | enemies) & bitLocation) != 0) {
                    boolean capture = (enemies & bitLocation) != 0;
                    addMove(square, nextSquare, capture, capture ? (short) 50 : (short) 20);
                    if (capture) {
                        break;
                    }
                    nextSquare -= 7;
                    bitLocation >>>= 7;
                }
            }
            if (file > 0) {
                int nextSquare = square - 9;
                long bitLocation = 1L << nextSquare;
                // Stepping by -9 from file 0 wraps to file 7, so landing on file 7 means the ray
                // has left the board.
                while (nextSquare >= 0 && (nextSquare & 7) != 7 && ((occupied | enemies) & bitLocation) != 0) {
                    boolean capture = (enemies & bitLocation) != 0;
                    addMove(square, nextSquare, capture, capture ? (short) 50 : (short) 20);
                    if (capture) {
                        break;
                    }
                    nextSquare -= 9;
                    bitLocation >>>= 9;
                }
            }
        }
        if (row < 7) {
            if (file > 0) {
                int nextSquare = square + 7;
                long bitLocation = 1L << nextSquare;
                while (nextSquare < 64 && (nextSquare & 7) != 7 && ((occupied | enemies) & bitLocation) != 0) {
                    boolean capture = (enemies & bitLocation) != 0;
                    addMove(square, nextSquare, capture, capture ? (short) 50 : (short) 20);
                    if (capture) {
                        break;
                    }
                    nextSquare += 7;
                    bitLocation <<= 7;
                }
            }
            if (file < 7) {
                int nextSquare = square + 9;
                long bitLocation = 1L << nextSquare;
                while (nextSquare < 64 && (nextSquare & 7) > 0 && ((occupied | enemies) & bitLocation) != 0) {
                    boolean capture = (enemies & bitLocation) != 0;
                    addMove(square, nextSquare, capture, capture ? (short) 50 : (short) 20);
                    if (capture) {
                        break;
                    }
                    nextSquare += 9;
                    bitLocation <<= 9;
                }
            }
        }
    }

    /**
     * Generate and return an array of all legal moves for computerPlayer
     *
     * @param board
     *     The current state of the board
     * @param white
     *     Whether computerPlayer is white or not (black)
     * @return An array of moves that have been generated
     */
    public final Move[] generate(Board board, boolean white) {
        // Per-call state; the candidates array is reused, so moveCount must be reset before any
        // move is added.
        position = board;
        moveCount = 0; // reset number of generated moves found
        this.white = white;
        // Despite its name, occupied holds the empty squares; occupied | enemies is every square a
        // piece may land on.
        occupied = board.emptySquares();
        boolean direction = !this.white; // true when computerPlayer is black
        long attackers = (board.layers[1] | board.layers[2]
                | board.layers[3]) & (direction ? ~board.layers[0] : board.layers[0]);
        // The own-colour bit and 4 are masked out, so the enemy king is never a capture target.
        enemies = ~board.squaresMatching((this.white ? 1 : 0) | 4) & attackers;

        // Generate knight moves
        long knights = this.position.squaresMatching(this.white ? 12 : 13);
        while (knights != 0) { // for each knight
            int square = BitUtil.lowestSetBit(knights); // set starting square
            long validKnightMoves = this.knightAttacks[square]; // get valid knight moves from lookup table
            validKnightMoves &= occupied | enemies; // can only move to empty squares or enemy ones
            // A knight target is at most 17 squares away, so scanning square-17 to square+17
            // (clamped to 0..63) covers the whole map.
            addAttackMoves(validKnightMoves, square - 17 < 0 ? 0 : square - 17, square + 17 > 63 ? 63 : square + 17,
                    square);
            // Clearing the lowest bit each pass ends the loop after one pass per knight.
            knights &= ~(1L << square);
        }

        // Generate bishop moves
        long bishops = this.position.squaresMatching(this.white ? 10 : 11);
        while (bishops != 0) {
            int square = BitUtil.lowestSetBit(bishops);
            addDiagonalMoves(square);
            bishops &= ~(1L << square);
        }

        // Generate rook moves
        long rooks = this.position.squaresMatching(this.white ? 6 : 7);
        while (rooks != 0) {
            int square = BitUtil.lowestSetBit(rooks);
            addOrthogonalMoves(square);
            rooks &= ~(1L << square);
        }

        // Castling in variant 2 with the king already on its castling square
        long king;
        // The label lets the queen-side branch abandon castling with break when there is no second
        // rook.
        castling:
        if (variant == 2) {
            king = this.position.squaresMatching(this.white ? 4 : 5);
            Square square = new Square(BitUtil.lowestSetBit(king));
            // This block only runs when the king already stands on the c- or g-file square and
            // neither it nor the rook has moved.
            int row = homeRank();
            if ((square.index == row + 2 || square.index == row + 6)
                    && !this.history.containsSquare(square)
                    && !checker.isInCheck(this.position, this.white)) {
                long rookMap = this.position.squaresMatching(this.white ? 6 : 7);
                if (rookMap != 0) {
                    if (square.index == row + 6) {
                        // The king-side rook is the one on the h-file, whatever other rooks there are.
                        Square square3 = new Square(row + 7);
                        if ((rookMap >>> square3.index & 1) != 0 && !this.history.containsSquare(square3)
                                && this.position.pieceAt(new Square(row + 5), null) == null) {
                            // row is changed in place here, so it must not be read again later in
                            // this block.
                            addCastle(square3, new Square(row += 5), null, false);
                        }
                    } else if (square.index == row + 2) {
                        int square2 = BitUtil.lowestSetBit(rookMap);
                        Square square3 = new Square(square2);
                        // The lowest rook is to the right of the king, so the next rook in the map
                        // is tried as the queen-side one.
                        if (square3.index > square.index) {
                            rookMap &= ~(1L << square2);
                            if (rookMap == 0) {
                                break castling; // no rook on the queen side
                            }
                            square3 = new Square(BitUtil.lowestSetBit(rookMap));
                        }
                        if (!this.history.containsSquare(square3)
                                && this.position.pieceAt(new Square(row + 3), null) == null) {
                            // With the rook on the a-file the b-file square must also be empty.
                            if (square3.index == row + 0) {
                                if (this.position.pieceAt(new Square(row + 1), null) == null) {
                                    addCastle(square3, new Square(row += 3), null, true);
                                }
                            } else {
                                addCastle(square3, new Square(row += 3), null, true);
                            }
                        }
                    }
                }
            }
        }

        // Generate queen moves
        long queens = this.position.squaresMatching(this.white ? 2 : 3);
        while (queens != 0) {
            int square = BitUtil.lowestSetBit(queens);
            addDiagonalMoves(square);
            addOrthogonalMoves(square);
            queens &= ~(1L << square);
        }

        // Generate pawn moves
        if (this.white) {
            long whitePawns = this.position.squaresMatching(8);

            // Generate pawn captures (right), h-file pawns excluded
            long whitePawnRight = enemies & (0x7f7f7f7f7f7f7f7fL & whitePawns) << 9;
            // Targets of a right capture lie on squares 17..63, and the origin is target - 9.
            addRayMoves(whitePawnRight, 17, 63, -9);

            // Generate pawn captures (left), a-file pawns excluded
            long whitePawnLeft = enemies & (0xfefefefefefefefeL & whitePawns) << 7;
            addRayMoves(whitePawnLeft, 16, 62, -7);

            // Generate en passant if available
            if (lastMove() != null) {
                Move move;
                Square target = lastMove().to;
                PieceCode opponent = position.pieceAt(target, null);
                if (opponent != null && opponent.kind == 4 && opponent.colour == 1) { // black pawn
                    int loc = lastMove().from.index;
                    int loc2 = lastMove().to.index;
                    // Only a black pawn that just moved two ranks down (from - to = 16) can be
                    // taken en passant.
                    if (loc - loc2 == 2 << 3) { // Double move
                        loc -= 1 << 3; // Square passed over by the double move
                        long bitLocation = 1L << loc;
                        // The same shift-and-mask as the normal captures tests whether a white
                        // pawn attacks the passed-over square.
                        if (((0x7f7f7f7f7f7f7f7fL & whitePawns) << 9 & bitLocation) != 0) {
                            move = new EnPassantMove(new Square(loc - 9), new Square(loc), new Square(loc2));
                            addIfLegal(move, (short) 50);
                        }
                        if ((bitLocation & (0xfefefefefefefefeL & whitePawns) << 7) != 0) {
                            move = new EnPassantMove(new Square(loc - 7), new Square(loc), new Square(loc2));
                            addIfLegal(move, (short) 50);
                        }
                    }
                }
            }

            // Generate pawn moves ahead
            long whitePawnDouble = whitePawns & 0xff00L /* rank 2 */ & occupied >>> 8;
            whitePawnDouble = whitePawnDouble << 16;
            addRayMoves(occupied & whitePawnDouble, 24, 31, -16);
            long whitePawnSingle = whitePawns << 8 & occupied;
            // Rank 8 is masked off here; those targets are sent to addPromotions below.
            addRayMoves(whitePawnSingle & 0xffffffffffffffL, 16, 55, -8);
            whitePawnSingle &= 0xff00000000000000L; // only leave the promotion squares
            while (whitePawnSingle != 0) {
                int square = BitUtil.lowestSetBit(whitePawnSingle);
                addPromotions(square - 8, square, false);
                whitePawnSingle &= ~(1L << square); // Delete lowest set bit in move map to repeat
            }
        } else {
            long blackPawns = this.position.squaresMatching(9);

            // Generate pawn capture moves (right), a-file pawns excluded
            long blackPawnRight = enemies & (0xfefefefefefefefeL & blackPawns) >>> 9;
            addRayMovesBackward(blackPawnRight, 46, 0, 9);

            // Generate pawn capture moves (left), h-file pawns excluded
            long blackPawnLeft = enemies & (0x7f7f7f7f7f7f7f7fL & blackPawns) >>> 7;
            addRayMovesBackward(blackPawnLeft, 47, 1, 7);

            // Generate en passant if available
            if (lastMove() != null) {
                Move move;
                Square target = lastMove().to;
                PieceCode opponent = position.pieceAt(target, null);
                if (opponent != null && opponent.kind == 4 && opponent.colour == 0) { // white pawn
                    int loc = lastMove().from.index;
                    int loc2 = lastMove().to.index;
                    if (loc2 - loc == 2 << 3) { // Double move
                        loc += 1 << 3; // Square passed over by the double move
                        long bitLocation = 1L << loc;
                        if (((0xfefefefefefefefeL & blackPawns) >>> 9 & bitLocation) != 0) {
                            move = new EnPassantMove(new Square(loc + 9), new Square(loc), new Square(loc2));
                            addIfLegal(move, (short) 50);
                        }
                        if ((bitLocation & (0x7f7f7f7f7f7f7f7fL & blackPawns) >>> 7) != 0) {
                            move = new EnPassantMove(new Square(loc + 7), new Square(loc), new Square(loc2));
                            addIfLegal(move, (short) 50);
                        }
                    }
                }
            }

            // Generate pawn moves ahead
            long blackPawnDouble = blackPawns & 0xff000000000000L /* rank 7 */ & occupied << 8;
            blackPawnDouble = blackPawnDouble >>> 16;
            // Targets are on rank 5 (squares 32..39), so they are scanned downwards from 39.
            addRayMovesBackward(occupied & blackPawnDouble, 39, 32, 16);

            long blackPawnSingle = blackPawns >>> 8 & occupied;
            addRayMovesBackward(blackPawnSingle & 0xffffffffffffff00L, 56, 8, 8);
            blackPawnSingle &= 0xffL; // only leave the promotion squares
            while (blackPawnSingle != 0) {
                int square = BitUtil.lowestSetBit(blackPawnSingle);
                addPromotions(square + 8, square, false);
                blackPawnSingle &= ~(1L << square); // Delete lowest set bit in move map to repeat
            }
        }

        // Generate king moves
        long kings = this.position.squaresMatching(this.white ? 5 : 4);
        int myKingLoc = BitUtil.lowestSetBit(this.position.squaresMatching(this.white ? 4 : 5));

        // Squares next to the enemy king are excluded
        long safeSquares = 0xffffffffffffffffL ^ kingAttacks[BitUtil.lowestSetBit(kings)];
        long kingMoves = kingAttacks[myKingLoc] & (occupied | enemies) & safeSquares;
        // A king target is at most 9 squares away, so the scan range is clamped to square ±9.
        addAttackMoves(kingMoves, myKingLoc - 9 < 0 ? 0 : myKingLoc - 9, myKingLoc + 9 > 63 ? 63 : myKingLoc + 9,
                myKingLoc);

        // Castling in variant 2
        if (variant == 2) {
            king = this.position.squaresMatching(this.white ? 4 : 5);
            Square square = new Square(BitUtil.lowestSetBit(king));
            long rookMap = this.position.squaresMatching(this.white ? 6 : 7);
            if (rookMap != 0) {
                // row is a rank number (0..7), while baseLine is the first square index of that
                // rank.
                int row = this.white ? 0 : 7; // Rank 1 or 8
                int baseLine = homeRank();
                if (square.index >> 3 == row && !this.history.containsSquare(square)
                        && !checker.isInCheck(this.position, this.white)) {
                    // The lowest rook is checked first; a second rook on the home rank is checked
                    // from the remaining map.
                    Square square2 = new Square(BitUtil.lowestSetBit(rookMap));
                    rookMap &= ~(1L << square2.index);
                    if (square2.index >> 3 == row) {
                        if (square2.index > square.index) { // King side castle
                            if (canCastleThrough(square, square2, false)) {
                                addCastle(square, new Square(baseLine + 6), square2, false);
                            }
                        } else if (canCastleThrough(square, square2, true)) {
                            addCastle(square, new Square(baseLine + 2), square2, true);
                        }
                    }
                    if (rookMap != 0) {
                        square2 = new Square(BitUtil.lowestSetBit(rookMap));
                        if (square2.index >> 3 == row) {
                            if (square2.index < square.index) { // Queen side castle
                                if (canCastleThrough(square, square2, true)) {
                                    addCastle(square, new Square(baseLine += 2), square2, true);
                                }
                            } else if (canCastleThrough(square, square2, false)) {
                                addCastle(square, new Square(baseLine += 6), square2, false);
                            }
                        }
                    }
                }
            }
        } else {

            // Standard castling
            if (this.white) {
                if (!this.history.containsSquare(new Square(4)) && !checker.isInCheck(this.position, true)) {
                    // 0x0e is b1, c1 and d1, all of which must be empty; moving the king to d1
                    // checks that the crossed square is not attacked.
                    if (!this.history.containsSquare(new Square(0)) && (occupied & 0x0e /* b1, c1, d1 empty */) == 14
                            && !checker.isInCheck(this.position.makeMove(new Move(new Square(4), new Square(3),
                            false)), true)) {
                        addCastle(new Square(4), new Square(2), new Square(0), true);
                    }
                    // 0x60 is f1 and g1; the tests compare the masked value with itself, so every
                    // masked square must be empty.
                    if (!this.history.containsSquare(new Square(7)) && (occupied & 0x60) == 96 && !checker.isInCheck(
                            this.position.makeMove(new Move(new Square(4), new Square(5), false)), true)) {
                        addCastle(new Square(4), new Square(6), new Square(7), false);
                    }
                }
            } else {
                if (!this.history.containsSquare(new Square(60)) && !checker.isInCheck(this.position, false)) {
                    // The same masks shifted to rank 8: b8, c8 and d8 on the queen side, f8 and g8
                    // on the king side.
                    if (!this.history.containsSquare(new Square(56)) && (occupied
                            & 0x0e00000000000000L) == 1008806316530991104L && !checker.isInCheck(this.position
                            .makeMove(new Move(new Square(60), new Square(59), false)), false)) {
                        addCastle(new Square(60), new Square(58), new Square(56), true);
                    }
                    if (!this.history.containsSquare(new Square(63)) && (occupied
                            & 0x6000000000000000L) == 6917529027641081856L && !checker.isInCheck(this.position
                            .makeMove(new Move(new Square(60), new Square(61), false)), false)) {
                        addCastle(new Square(60), new Square(62), new Square(63), false);
                    }
                }
            }
        }

        // Sort generated moves according to the score (mvv lva)
        if (moveCount > 1) {
            sortCandidates(0, moveCount - 1);
        }

        // Copy move array to a temp array of correct length, lowest score first
        Move[] moveArray = new Move[moveCount];
        int count = 0;
        // Candidates are sorted best first, so reading backwards returns the lowest score first.
        for (int i = moveCount - 1; i >= 0; i--) {
            moveArray[count++] = candidates[i].move;
        }

        // Return moves array
        return moveArray;
    }

    /**
     * Set the Square coordinates of a candidate Queen, Rook, Bishop or Knight promotion and add to the move array
     *
     * @param square
     *     The location of the starting square
     * @param promoSquare
     *     The location of the promotion square
     * @param pieceType
     *     The type of piece that is promoted to
     * @param capture
     *     Whether the move is a capture move
     * @param score
     *     The score of the move according to mvv lva
     */
    private final void addPromotion(int square, int promoSquare, byte pieceType, boolean capture, short score) {
        PromotionMove promoteMove =
                new PromotionMove(new Square(square), new Square(promoSquare), pieceType, capture);
        addIfLegal(promoteMove, score);
    }

    /**
     * Add promotion moves to the move array for all the possible pieces
     *
     * @param square
     *     The board position of the starting square
     * @param promoSquare
     *     The board position of the promoting square
     * @param capture
     *     Whether the move is a capture move
     */
    private void addPromotions(int square, int promoSquare, boolean capture) {
        // Each of the four pieces gets its own move; scores rank queen 100, rook 98, bishop 96,
        // knight 94.
        addPromotion(square, promoSquare, (byte) 1, capture, (short) 100); // queen
        addPromotion(square, promoSquare, (byte) 6, capture, (short) 94); // knight
        addPromotion(square, promoSquare, (byte) 3, capture, (short) 98); // rook
        addPromotion(square, promoSquare, (byte) 5, capture, (short) 96); // bishop
    }

    /**
     * Set the Square coordinates of a candidate move and add the move to the move array
     *
     * @param square
     *     The location of the starting square
     * @param moveLoc
     *     The location of the moving square
     * @param capture
     *     Whether the move is a capture move
     * @param score
     *     The score of the move according to mvv lva
     */
    private final void addMove(int square, int moveLoc, boolean capture, short score) {
        Move move = new Move(new Square(square), new Square(moveLoc), capture);
        addIfLegal(move, score);
    }

    /**
     * Add a castling move to the array
     *
     * @param from
     *     The origin square of the moving piece
     * @param to
     *     The new square of the moving piece
     * @param rook
     *     The board position of the rook
     * @param queenSide
     *     Whether the castling is a queenside castle
     */
    private final void addCastle(Square from, Square to, Square rook, boolean queenSide) {
        CastleMove castleMove = new CastleMove(from, to, rook, queenSide);
        // All castles score 20, the same as a quiet move.
        addIfLegal(castleMove, (short) 20);
    }

    /**
     * Check whether a square on the king's castling path is empty (or holds an unmoved rook) and the king would not
     * be in check on it
     *
     * @param square
     *     The square on the king's path
     * @param move
     *     The square of the king
     * @return Whether the king can pass the square
     */
    private boolean isKingPathSafe(int square, Square move) {
        long unoccupiedSquares = position.emptySquares();
        // The path square passes if it is empty or holds an unmoved piece of kind 3, and the king
        // must not be in check on it.
        return (((unoccupiedSquares >>> square) & 1) == 1 || (position.pieceAt(new Square(square), null).kind
                == 3 /* unmoved rook */ && !history.containsSquare(new Square(square))))
                && checker.isInCheck(position.makeMove(new Move(move, new Square(square), false)), white)
                == false;
    }

    /**
     * Check whether castling with the given rook is allowed
     *
     * @param king
     *     The king square
     * @param tower
     *     The rook square
     * @param queenSide
     *     Whether castling is queenside
     * @return Whether the rook has not moved and the king's path is safe
     */
    private boolean canCastleThrough(Square king, Square tower, boolean queenSide) {
        // A rook that has moved, or that was captured on its square, rules out castling.
        if (history.containsSquare(tower)) {
            return false;
        }
        int opponent = homeRank();
        // A king that already stands on its castling square is left to the variant 2 castles
        // above, where the rook moves alone.
        if (king.index == opponent + (queenSide ? 2 : 6)) {
            return false;
        }
        if (!queenSide) { //King side
            // On the king side every square up to the g-file is checked, however far the king
            // starts from it.
            for (int i = king.index + 1; i <= opponent + 6; i++) {
                if (isKingPathSafe(i, king) == false) {
                    return false;
                }
            }
        } else {
            // The king goes to the c-file: leftwards, or one step right from the b-file.
            for (int i = king.index - 1; i >= opponent + 2; i--) {
                if (isKingPathSafe(i, king) == false) {
                    return false;
                }
            }
            if (king.index == opponent + 1 && isKingPathSafe(opponent + 2, king) == false) {
                return false;
            }
            // The rook crosses or lands on every square from its own up to the d-file.
            long empty = position.emptySquares();
            for (int i = tower.index + 1; i <= opponent + 3; i++) {
                if (i != king.index && ((empty >>> i) & 1) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Initialises the king attack array
     */
    private final void initKingAttacks() {
        for (int base = 0; base < 64; base++) {
            long validSquares = 0;
            int file = base & 7;
            int rank = base >> 3;
            for (int offset = 0; offset < kingOffsets.length; offset++) {
                int offsetRank = kingOffsets[offset][1] + rank;
                int offsetFile = kingOffsets[offset][0] + file;
                if (offsetRank >= 0 && offsetRank < 8 && offsetFile >= 0 && offsetFile < 8) {
                    validSquares |= 1L << offsetFile + (offsetRank << 3);
                }
            }
            kingAttacks[base] = validSquares;
        }
    }

    /**
     * Add orthogonal moves in each direction until a piece intersects
     *
     * @param square
     *     The base position for calculating possible move positions
     */
    private final void addOrthogonalMoves(int square) {
        int newLoc = square;
        long bitLoc = 1L << square;
        while ((newLoc & 7) > 0) {
            newLoc--;
            bitLoc >>>= 1;
            if (((occupied | enemies) & bitLoc) == 0) {
                break;
            }
            boolean capture = (enemies & bitLoc) != 0;
            addMove(square, newLoc, capture, capture ? ((short) 50) : ((short) 20));
            if (capture) {
                break;
            }
        }
        newLoc = square;
        bitLoc = 1L << square;
        while (newLoc > 7) {
            newLoc -= 8;
            bitLoc >>>= 8;
            if (((occupied | enemies) & bitLoc) == 0) {
                break;
            }
            boolean capture = (enemies & bitLoc) != 0;
            addMove(square, newLoc, capture, capture ? ((short) 50) : ((short) 20));
            if (capture) {
                break;
            }
        }
        newLoc = square;
        bitLoc = 1L << square;
        while ((newLoc & 7) < 7) {
            newLoc++;
            bitLoc <<= 1;
            if (((occupied | enemies) & bitLoc) == 0) {
                break;
            }
            boolean capture = (enemies & bitLoc) != 0;
            addMove(square, newLoc, capture, capture ? ((short) 50) : ((short) 20));
            if (capture) {
                break;
            }
        }
        newLoc = square;
        bitLoc = 1L << square;
        while (newLoc < 56) {
            newLoc += 8;
            bitLoc <<= 8;
            if (((occupied | enemies) & bitLoc) == 0) {
                break;
            }
            boolean capture = (enemies & bitLoc) != 0;
            addMove(square, newLoc, capture, capture ? ((short) 50) : ((short) 20));
            if (capture) {
                break;
            }
        }
    }

    /**
     * Add a move from one origin square to every target square set in the map
     *
     * @param map
     *     Bitstring of target squares
     * @param square
     *     The first square to scan
     * @param limit
     *     The last square to scan
     * @param direction
     *     The origin square of the moves
     */
    private final void addAttackMoves(long map, int square, int limit, int direction) {
        long bitLoc = 1L << square;
        while (square <= limit && map != 0) {
            if ((map & bitLoc) != 0) {
                boolean capture = (enemies & bitLoc) != 0;
                addMove(direction, square, capture, capture ? ((short) 50) : ((short) 20));
                map ^= bitLoc;
            }
            square++;
            bitLoc <<= 1;
        }
    }

    /**
     * Add the move with its score if it does not leave the own king in check
     *
     * @param move
     *     The candidate move
     * @param score
     *     The score of the move
     */
    private final void addIfLegal(Move move, short score) {
        // Every move is tried on a copy of the board and kept only if the own king is not then in
        // check.
        if (checker.isInCheck(position.makeMove(move), white) == false) {
            // The array has 150 slots; more legal moves than that throws
            // ArrayIndexOutOfBoundsException.
            candidates[moveCount++] = new ScoredMove(move, score);
        }
    }

    /**
     * Add white pawn moves to every target square set in the map, scanning upwards; moves onto the last rank become
     * promotions
     *
     * @param map
     *     Bitstring of target squares
     * @param square
     *     The first square to scan
     * @param limit
     *     The last square to scan
     * @param direction
     *     The offset from the target square to the origin square
     */
    private final void addRayMoves(long map, int square, int limit, int direction) {
        long bitLoc = 1L << square;
        while (square <= limit && map != 0) {
            if ((map & bitLoc) != 0) {
                boolean capture = (enemies & bitLoc) != 0;
                // A target on rank 8 becomes four promotions instead of a plain move.
                if ((map & bitLoc & 0xff00000000000000L /* rank 8 */) == 0) {
                    addMove(square + direction, square, capture, capture ? ((short) 50) : ((short) 20));
                } else {
                    addPromotions(square + direction, square, capture);
                }
                map ^= bitLoc;
            }
            square++;
            bitLoc <<= 1;
        }
    }

    /**
     * Return the index of the first square of computerPlayer's home rank
     *
     * @return 0 for white, 56 for black
     */
    private int homeRank() {
        return white ? 0 : 56;
    }

    /**
     * Return the last move from the move stack
     *
     * @return The last move, or null if there is none
     */
    private Move lastMove() {
        MoveNode node = history.peek();
        return node == null ? null : node.move;
    }

    /**
     * Quick sort of the candidates array in descending score order
     *
     * @param low
     *     Low bound of array to quick sort (initially 0)
     * @param high
     *     High bound of array to quick sort (initially (moveCount - 1))
     */
    private final void sortCandidates(int low, int high) {
        int i = low; // i is array element
        int j = high; // j is array element
        // Hoare partition: the middle element is the pivot and higher scores go to the front.
        ScoredMove x = candidates[(low + high) >> 1]; // pivot is the middle element
        do { // Partition around the pivot
            while (candidates[i].score > x.score) {
                i++;
            }
            while (x.score > candidates[j].score) {
                j--;
            }
            if (i <= j) { // Run out of unexamined array elements if i > j
                ScoredMove temp = candidates[i];
                candidates[i++] = candidates[j]; // Swap elements around the pivot
                candidates[j--] = temp;
            }
        } while (i <= j);
        if (low < j) {
            // low - j is never positive here, so this side always goes to the simple sort.
            if (low - j > 7) {
                sortCandidates(low, j);
            } else {
                sortDescending(low, j);
            }
        }
        if (i < high) {
            if (high - i > 7) {
                sortCandidates(i, high); // Quick sort on ranges of more than 7 elements
            } else {
                sortDescending(i, high); // Simple sort on small ranges
            }
        }
    }

    /**
     * Cocktail shaker sort in descending score order, used for small ranges
     *
     * @param low
     *     The low limit of the range
     * @param high
     *     The high limit of the range
     */
    private final void sortDescending(int low, int high) {
        int low2 = low + 1;
        int high2 = high;
        int lastSwap = high;
        // Each pass bubbles both ways and narrows the range to where the last swap happened; it
        // ends when no unsorted span remains.
        do {
            for (int j = high2; j >= low2; j--) { // Move larger elements towards the front
                if (candidates[j - 1].score < candidates[j].score) {
                    ScoredMove temp = candidates[j - 1];
                    candidates[j - 1] = candidates[j];
                    candidates[j] = temp;
                    lastSwap = j;
                }
            }
            low2 = lastSwap + 1; // Elements before the last swap are in place
            for (int j = low2; j <= high2; j++) { // Move smaller elements towards the back
                if (candidates[j - 1].score < candidates[j].score) {
                    ScoredMove temp = candidates[j - 1];
                    candidates[j - 1] = candidates[j];
                    candidates[j] = temp;
                    lastSwap = j;
                }
            }
            high2 = lastSwap - 1; // Elements from the last swap on are in place
        } while (low2 <= high2);
    }

    /**
     * Add black pawn moves to every target square set in the map, scanning downwards; moves onto the first rank
     * become promotions
     *
     * @param map
     *     Bitstring of target squares
     * @param square
     *     The first square to scan
     * @param limit
     *     The last square to scan
     * @param direction
     *     The offset from the target square to the origin square
     */
    private final void addRayMovesBackward(long map, int square, int limit, int direction) {
        long bitLoc = 1L << square;
        while (square >= limit && map != 0) {
            if ((map & bitLoc) != 0) {
                boolean capture = (enemies & bitLoc) != 0;
                // Targets on rank 1 (the low 8 bits) become promotions.
                if ((map & bitLoc & 0xff) == 0) {
                    addMove(square + direction, square, capture, capture ? ((short) 50) : ((short) 20));
                } else {
                    addPromotions(square + direction, square, capture);
                }
                map ^= bitLoc;
            }
            square--;
            bitLoc >>>= 1;
        }
    }

}
