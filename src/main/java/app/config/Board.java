package app.config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The board is four 64-bit layers indexed by square, with a shared cursor and a reusable PieceCode
 * so that hot paths can read and write squares without allocating.
 */
public final class Board {

    /**
     * The rank is counted from the top, so rank index 0 maps to row 7. For example, file 4 at rank
     * index 0 gives 7*8+4 = 60. coordsOf reverses this.
     */
    public static byte squareIndex(int fileIndexFromLeft, int rankIndexFromBottom) {
        int rank = 8 - (rankIndexFromBottom + 1);
        return (byte) (rank * 8 + fileIndexFromLeft);
    }

    public Move userPly;
    public Cell selected;
    public Cell highlight;

    /**
     * Kinds 2 and 3 give no letter for a CastleMove, because that move's own text carries the
     * notation. Pawns (4) and unknown kinds give an empty string.
     */
    public static String pieceLetter(byte pieceType, Move move) {
        String letter = "";
        switch (pieceType) {
            case 2: letter = (move instanceof CastleMove) ? "" : "K"; break; // king
            case 1: letter = "Q"; break;                                     // queen
            case 3: letter = (move instanceof CastleMove) ? "" : "R"; break; // rook
            case 5: letter = "B"; break;                                     // bishop
            case 6: letter = "N"; break;                                     // knight
        }
        return letter;
    }

    /** 4 layers of board-size (64 bits): layer 0 holds the colour bit (0 - white, 1 - black),
     *  layers 1..3 the piece kind (1 queen, 2 king, 3 rook, 4 pawn, 5 bishop, 6 knight) */
    public long[] layers = new long[4];
    public String notation         = "";
    public String notationDetail   = "";
    public boolean finished;
    public int moveIndex;
    public Vector moves;

    public Square cursor = null;
    public PieceCode pieceFactory = null;
    public PieceCode pendingPiece = null;
    public GameLogic session = null;
    public GameState game = null;


    public Board() {
        cursor = new Square(0);
        pieceFactory = new PieceCode((byte) 0);
    }
    /** tricky thing: I index board's layer fields
     * firstly, the bottom row of bits, moving upward */
    private void placePiece(PieceCode piece, Square square) {
        // The code packs colour into bit 0 and kind into bits 1..3. A null piece gives code 0,
        // which clears the square in all four layers, colour included. For example, a black rook
        // (kind 3, colour 1) gives 0b0111: layers 0, 1 and 2 are set and layer 3 is cleared.
        byte code = (piece == null) ? 0 : ((byte)((piece.kind << 1) | piece.colour));
        int  shift = 1;
        long mask = ((long)1 << (long) square.index);
        // After the inversion, mask has every bit set except the target square. ~mask is the
        // single square bit used for setting.
        mask ^= 0xFFFFFFFFFFFFFFFFL;
        byte layerIndex = 0;
        for (; layerIndex < layers.length; layerIndex ++) { // piece code's bits:
            // mask out value's bits ...
            if ((code & (byte)shift) != 0)
                layers[layerIndex] |= ~mask;
            else
                layers[layerIndex] &= mask;
            // The cast keeps the value inside a byte. Codes are at most 0b1101, so the sign never
            // matters.
            code >>= 1; /// go next bit
        }
    }
    /** returns coordinates corresponding to index of the square at chessboard (64 squares) */
    public static int[] coordsOf(int index) {
        int coords[] = new int[2];
        // For example, index 60 gives coords[1] = 0, rank 7 and coords[0] = 60-56 = 4, which is
        // file 4 at rank index 0.
        coords[1] = 7 - (index / 8);
        int rank = 8 - coords[1] - 1;
        coords[0] = (index - (rank * 8));
        return coords;
    }
    /**
        8    56 57 58 59 60 61 62 63
        7    48 49 50 51 52 53 54 55
        6    40 41 42 43 44 45 46 47
        5    32 33 34 35 36 37 38 39
        4    24 25 26 27 28 29 30 31
        3    16 17 18 19 20 21 22 23
        2     8  9 10 11 12 13 14 15
        1     0  1  2  3  4  5  6  7
             a  b  c  d  e  f  g  h
     */
    private void printBoard () {
        int  rank = 8;
        int fileIndex = 56;
        StringBuffer  row = new StringBuffer();
        while (fileIndex >= 0) {
            row.append(""+(rank--)+" ");
            for (int j = fileIndex; j < (fileIndex + 8); j++) {
                cursor.index = j;
                // pieceAt fills pieceFactory in place, so the switch below reads its kind. The
                // returned reference only tells empty from occupied.
                PieceCode piece = pieceAt(cursor, pieceFactory);
                if (piece == null) row.append(" - ");
                else {
                    switch (pieceFactory.kind) {
                        case 1: row.append ((piece.colour == 0) ? "wQ " : "bQ ");
                            break;
                        case 2: row.append ((piece.colour == 0) ? "wK " : "bK ");
                            break;
                        case 3: row.append ((piece.colour == 0) ? "wR " : "bR ");
                            break;
                        case 4: row.append ((piece.colour == 0) ? "wP ": "bP ");
                            break;
                        case 5: row.append ((piece.colour == 0) ? "wB ": "bB ");
                            break;
                        case 6: row.append ((piece.colour == 0) ? "wH ": "bH ");
                            break;
                    }
                }
            }
            session.logger.log(row.toString());
            row = new StringBuffer();
            fileIndex -= 8;
        }
        session.logger.log("  a  b  c  d  e  f  g  h");
    }
    /** within Chess game there are standard initial positions.
     *  Here I set up them! */
    private void setupStandardPosition() {
        // pawn-pieces..
        for (int f = 0; f < 8; f++) {
            cursor.index = f + 8;
            // pieceFactory is one shared instance. placePiece reads its fields at once, so calling
            // set again on the next line does not disturb squares already placed.
            placePiece(pieceFactory.set((byte) 4, (byte) 0), cursor);
            cursor.index = f + 48;
            placePiece(pieceFactory.set((byte) 4, (byte) 1), cursor);
        }
        // Major-pieces..
        cursor.index = 0;
        placePiece(pieceFactory.set((byte) 3, (byte) 0), cursor); // rook
        cursor.index = 1;
        placePiece(pieceFactory.set((byte) 6, (byte) 0), cursor); // knight
        cursor.index = 2;
        placePiece(pieceFactory.set((byte) 5, (byte) 0), cursor); // bishop
        cursor.index = 3;
        placePiece(pieceFactory.set((byte) 1, (byte) 0), cursor); // queen
        cursor.index = 4;
        placePiece(pieceFactory.set((byte) 2, (byte) 0), cursor); // king
        cursor.index = 5;
        placePiece(pieceFactory.set((byte) 5, (byte) 0), cursor); // bishop
        cursor.index = 6;
        placePiece(pieceFactory.set((byte) 6, (byte) 0), cursor); // knight
        cursor.index = 7;
        placePiece(pieceFactory.set((byte) 3, (byte) 0), cursor); // rook
        ///
        cursor.index = 56;
        placePiece(pieceFactory.set((byte) 3, (byte) 1), cursor);
        cursor.index = 57;
        placePiece(pieceFactory.set((byte) 6, (byte) 1), cursor);
        cursor.index = 58;
        placePiece( pieceFactory.set((byte) 5, (byte) 1), cursor);
        cursor.index = 59;
        placePiece( pieceFactory.set((byte) 1, (byte) 1), cursor);
        cursor.index = 60;
        placePiece( pieceFactory.set((byte) 2, (byte) 1), cursor);
        cursor.index = 61;
        placePiece( pieceFactory.set((byte) 5, (byte) 1), cursor);
        cursor.index = 62;
        placePiece( pieceFactory.set((byte) 6, (byte) 1), cursor);
        cursor.index = 63;
        placePiece( pieceFactory.set((byte) 3, (byte) 1), cursor);
    }
    /** squares without a piece (all kind bits are zero) */
    public final long emptySquares() {
        // Layer 0 is left out because an empty square has kind 0 regardless of its colour bit.
        return ~(layers[1] | layers[2] | layers[3]);
    }
    /** squares whose four layer bits equal the given pattern (kind << 1 | colour) */
    public final long squaresMatching(int pattern) {
        // Each pattern bit selects a layer or its complement, so only squares matching all four
        // bits survive. For example, pattern 6 (rook, white) needs layer 0 clear, layers 1 and 2
        // set and layer 3 clear. Pattern 0 matches empty squares, because placePiece(null) clears
        // the colour bit too.
        long square = (pattern & 1) != 0 ? layers[0] : ~layers[0];
        square &= (pattern & 2) != 0 ? layers[1] : ~layers[1];
        square &= (pattern & 4) != 0 ? layers[2] : ~layers[2];
        square &= (pattern & 8) != 0 ? layers[3] : ~layers[3];
        return square;
    }
    /** read piece code (for the given square on the chessboard ) */
    public final PieceCode pieceAt(Square where, PieceCode performer) {
        int position = where.index;
        // piece kind from layers 1..3
        int kind = (int)(layers[1] >> position) & 1;
        kind |= (((int)(layers[2] >> position) & 1) << 1);
        kind |= (((int)(layers[3] >> position) & 1) << 2);
        // With no performer, a new PieceCode is built. With a performer, that object is filled in
        // and returned. An empty square returns null in both cases, so callers must use the return
        // value rather than the argument.
        if (performer == null) {
            performer = (kind == 0)? null : new PieceCode((byte)(int)(layers[0] >> position & 1L | kind << 1));
        }
        else if (kind == 0) performer = null;
        else {
            byte piece = (byte)(int)(layers[0] >> position & 1L | kind << 1);
            performer.kind = (byte)(piece >> 1);
            performer.colour = (byte)(piece & 1); // 0 - white; 1 - black
        }
        return performer;
    }
    /**
     * set layer (64 bits) with given index
     */
    public final void setLayer(int layerIndex, long value) {
        // An out-of-range index is reported and ignored; the layers stay unchanged.
        if ((layerIndex < 0) || (layerIndex >= layers.length)) {
            System.err.println("Wrong board's layer index: " + layerIndex);
            return;
        }
        layers[layerIndex] = value;
    }

    /** init arrays; init (logical) board cursor field; build "virtual" chessboard! ..  */
    public final void initBoard(GameLogic session, GameState game, boolean savedGame) {
        this.session = session;
        this.game = game;
        int i;

        // A saved game keeps its layers, moves and selection untouched. Only a new game is cleared
        // and set up.
        if (!savedGame) {
            // initialize board to be empty  - first ..
            for (i = 0; i < 64; i++) {
                cursor.index = (byte)i;
                placePiece(null, cursor);
            }
            /// logic game:
            if (this.game.variant == 2) {
                /// do Fischer-random-chess position logic here
                /// all pawns are at their starting places..
                for (i = 0; i < 8; i++) {
                    /// set pawns for each color and their locations
                    cursor.index = i + 8;
                    placePiece(pieceFactory.set((byte) 4, (byte) 0), cursor);
                    cursor.index = i + 48;
                    placePiece(pieceFactory.set((byte) 4, (byte) 1), cursor);
                }
                /// Bishops need to be put on opposite color squares, and King has to be somewhere in between Rooks:
                Vector  freeSquares = new Vector(8);
                for (i = 0; i < 8; i++) {
                    // The list starts as squares 0..7 in order, so list position equals file until
                    // the first removal.
                    freeSquares.addElement(new Square(i));
                }
                int     randomIndex;
                ///
                /// WHITE all figures have different randomly picked places:
                ///
                // Bishop #1
                randomIndex = session.controller.randomInt(3);
                cursor.index = randomIndex * 2;
                placePiece(pieceFactory.set((byte) 5, (byte) 0), cursor);
                // This removes by list position. That matches the file only because nothing has
                // been removed yet.
                freeSquares.removeElementAt(cursor.index);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 5, (byte) 1), cursor);
                // Bishop #2
                randomIndex = session.controller.randomInt(3);
                // An odd file, so the two bishops always stand on squares of different colour.
                cursor.index = randomIndex * 2 + 1;
                placePiece(pieceFactory.set((byte) 5, (byte) 0), cursor);
                // This removes the element equal to the second bishop's square. Its list position
                // has shifted after the first removal.
                freeSquares.removeElement(new Square(cursor.index));
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 5, (byte) 1), cursor);
                // Queen, on one of the six free squares
                randomIndex = session.controller.randomInt(5);
                // cursor now refers to the list element itself, so the += 56 below changes that
                // same Square object.
                cursor = (Square) freeSquares.elementAt(randomIndex);
                freeSquares.removeElementAt(randomIndex);
                placePiece(pieceFactory.set((byte) 1, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 1, (byte) 1), cursor);
                // Two Knights, from the five remaining squares...
                randomIndex = session.controller.randomInt(4);
                cursor = (Square) freeSquares.elementAt(randomIndex);
                freeSquares.removeElementAt(randomIndex);
                placePiece(pieceFactory.set((byte) 6, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 6, (byte) 1), cursor);
                // and again
                randomIndex = session.controller.randomInt(3);
                cursor = (Square)freeSquares.elementAt(randomIndex);
                freeSquares.removeElementAt(randomIndex);
                placePiece(pieceFactory.set((byte) 6, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 6, (byte) 1), cursor);
                // Rooks and King at the last 3 squares...
                // King between Rooks...
                // Rook #1
                cursor = (Square)freeSquares.elementAt(0);
                placePiece(pieceFactory.set((byte) 3, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 3, (byte) 1), cursor);
                // King
                cursor = (Square) freeSquares.elementAt(1);
                placePiece(pieceFactory.set((byte) 2, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 2, (byte) 1), cursor);
                // Rook #2
                cursor = (Square) freeSquares.elementAt(2);
                placePiece(pieceFactory.set((byte) 3, (byte) 0), cursor);
                // black
                cursor.index += 56;
                placePiece(pieceFactory.set((byte) 3, (byte) 1), cursor);
                // done.
                session.logger.log("Creaged Fischer random position: ");
                printBoard();
            } else
                setupStandardPosition();  ////
            moves = new Vector();
            // The start position is the first occurrence that a threefold repetition counts.
            moves.addElement(new Integer(computeCrc()));
            moveIndex = 0;
            finished = false;
            selected = Cell.of(-1, -1);
            highlight = Cell.of(-1, -1);
            session.logger.log(">>>>> initBoard(): init params...");
        } // if..
    }

    public final void setPendingPiece(PieceCode pendingPiece) {
        this.pendingPiece = pendingPiece;
    }

    // board contents serves to append different events - here I add chess ply to the notation string!
    // check and game over conditions are handled..
    public final void appendNotation(PieceCode origin, Move ply) {
        if (ply != null) {
            // Only one suffix is added: check wins over game over, so "#" appears only when
            // inCheck is false.
            game.board.notation = pieceLetter(origin.kind, ply) + ply.toString();
            if  (game.inCheck) game.board.notation += "+" ;
            else if (game.gameOver) game.board.notation += "#" ;
        } else game.board.notation = "";
    }
    /**
     * modify state variables board (its layer arrays, indeed):
     * - Castling
     * - Promotion
     * apply all those procedures AND .. chessMove
     * @param ply to try on
     */
    public final void applyPly(final Move ply) {
        // The piece is read before anything is written. Later placements may overwrite ply.from.
        PieceCode piece = pieceAt(ply.from, null);
        if (ply instanceof CastleMove) {
            CastleMove move = (CastleMove) ply;
            // 0 and 56 are the first squares of the white and black back ranks. rookCastle is the
            // file-3 or file-5 square on that rank.
            int rank = piece.colour == 0 ? 0 : 56;
            Square rookCastle = move.queenSide ? new Square(rank + 3) : new Square(rank + 5);
            // This is read before the king lands, because the destination may hold the castling
            // rook, which would otherwise be lost.
            PieceCode replaced = pieceAt(ply.to, null);
            placePiece(piece, ply.to);
            if (move.rookSquare != null && !move.rookSquare.equals(rookCastle)) {
                if (replaced != null) {
                    // The piece displaced by the king goes to the rook's castling square. ply.from
                    // is cleared only if the rook did not just land there.
                    placePiece(replaced, rookCastle);
                    if (!rookCastle.equals(ply.from)) {
                        placePiece(null, ply.from);
                    }
                    return;
                }
                // A plain Move is used, so the recursive call takes the normal branch and does not
                // recurse again.
                Move rookPly = new Move(move.rookSquare, rookCastle, false);
                applyPly(rookPly);
                // Returning here skips the final clear, which would otherwise erase the rook
                // placed on the king's old square.
                if (rookCastle.equals(ply.from)) return;
            }
        }
        // Promotion
        else if (ply instanceof PromotionMove) {// the moving side determines promotion piece's color
            PromotionMove pcmove = (PromotionMove) ply;
            // The promoted kind comes from the move, and the colour comes from the pawn read at
            // ply.from.
            placePiece(pieceFactory.set(pcmove.pieceType, piece.colour), ply.to);
        }
        else {
            // normal move..
            placePiece(piece, ply.to);
            if (ply instanceof EnPassantMove) {
                EnPassantMove epmove = (EnPassantMove) ply;
                // An en-passant capture removes a pawn from a square other than ply.to.
                placePiece(null, epmove.capturedSquare);
            }
        }
        // Always last, so a move onto its own origin is not blanked before the placement.
        placePiece(null, ply.from);
    }
    /** material check: whether the given side (white when true) lacks the material
     *  to give mate, taking the opponent's remaining pieces into account.
     *  Patterns are kind << 1 | colour: queen 2, rook 6, pawn 8, bishop 10, knight 12 */
    public final boolean isGameOver(boolean sideToPlay) {
        boolean insufficient;
        int player = sideToPlay ? 0 : 1;
        // player is 0 or 1, so OR-ing it into an even pattern sets the colour bit. Any queen, rook
        // or pawn means mating material exists.
        if (squaresMatching(player | 2) != 0) insufficient = false;
        else if (squaresMatching(player | 6) != 0) insufficient = false;
        else if (squaresMatching(player | 8) != 0) insufficient = false;
        else {
            int i, bishops = 0, knights = 0;
            long others = squaresMatching(player | 0xa);
            if (others != 0) {
                for (i = 0; i < 64; i++) {
                    if ((others >>> i & 1) > 0) {
                        bishops++;
                        // Two bishops end the check at once with false.
                        if (bishops > 1) return false;
                    }
                }
            }
            others = squaresMatching(player | 0xc);
            if (others != 0) {
                // A bishop together with a knight also returns false.
                if (bishops > 0) return false;
                for (i = 0; i < 64; i++) {
                    if ((others >>> i & 1) > 0) {
                        knights++;
                        if (knights > 1) return false;
                    }
                }
            }
            // the opponent:
            int enemy = 1 - player;
            /// QUEENS!
            if (squaresMatching(enemy | 2) != 0) insufficient = true;
            else {
                long piecesAny = squaresMatching(enemy | 0xc);
                int knightsEnemy = 0;
                while (piecesAny != 0) {
                    // This clears the lowest set bit each pass, so the loop counts the set
                    // squares.
                    piecesAny &= ~((long) (1) << (long) BitUtil.lowestSetBit(piecesAny));
                    knightsEnemy++;
                }
                if (knightsEnemy > 1) insufficient = true;
                else {
                    piecesAny = squaresMatching(enemy | 6);
                    int rooksEnemy = 0;
                    while (piecesAny != 0) {
                        piecesAny &= ~((long) (1) << (long) BitUtil.lowestSetBit(piecesAny));
                        rooksEnemy++;
                    }
                    if (rooksEnemy > 1) insufficient = true;
                    else {
                        piecesAny = squaresMatching(enemy | 0xa);
                        int bishopsEnemy = 0;
                        while (piecesAny != 0) {
                            piecesAny &= ~((long) (1) << (long) BitUtil.lowestSetBit(piecesAny));
                            bishopsEnemy++;
                        }
                        if (bishopsEnemy > 1) insufficient = true;
                        ///  PAWNS
                        else if (squaresMatching(enemy | 8) != 0)
                            insufficient = (knightsEnemy + rooksEnemy + bishopsEnemy) > 0 || (bishops <= 0 && knights <= 0);
                        // two pieces..
                        else if ((knightsEnemy + rooksEnemy + bishopsEnemy) > 1) insufficient = true;
                        else if ((knights > 0) && ((rooksEnemy > 0) || (knightsEnemy > 0)))
                            insufficient = false;
                        else if ((bishops > 0) && (rooksEnemy > 0)) insufficient = true;
                        else if (((bishops > 0) && (knightsEnemy > 0)) || ((knights > 0) && (bishopsEnemy > 0)))
                            insufficient = false;
                        else if ((bishops > 0) && (bishopsEnemy > 0)) {
                            long attacker = squaresMatching(player | 0xa);
                            Square bishopSquare = new Square(BitUtil.lowestSetBit(attacker));
                            attacker = squaresMatching(enemy | 0xa);
                            Square enemyBishopSquare = new Square(BitUtil.lowestSetBit(attacker));
                            // Bishops on squares of one colour ((file + rank) & 1) can never mate.
                            insufficient = (((bishopSquare.index & 7) + bishopSquare.row()) & 1)
                                    == (((enemyBishopSquare.index & 7) + enemyBishopSquare.row()) & 1);
                        } else insufficient = true;
                    }
                }
            }
        }
        return insufficient;
    }
    /** COPY of actual board with given ply fired! */
    public final Board makeMove(Move ply) {
        // clone copies only the layers. The copy has a fresh cursor and pieceFactory, and the
        // remaining fields keep their defaults, so the copy is for position tests only.
        Board copy = (Board) clone();
        copy.applyPly(ply);
        return copy;
    }
    /** nullify state */
    public final void clearSelection() {
        // -1 in both fields marks that no cell is selected. initBoard uses the same value.
        selected.x = -1;
        selected.y = -1;
    }

    /**
     * builds the user's move from the selected cell to the given cell
     */
    public final void createUserMove(int chsX, int chsY) {
        // selected.x is passed as the file and selected.y as the row from the top, with the same
        // order for chsX and chsY.
        byte fromindex  = squareIndex(selected.x, selected.y),
             toindex    =  squareIndex(chsX, chsY);
        userPly = new Move(new Square(fromindex), new Square(toindex), false);
        session.logger.log("created user ply: " + userPly + " " + userPly.getClass().getName());
    }

    /** same as appendNotation, for the detail string */
    public final void appendNotationDetail(PieceCode origin, Move ply) {
        if (ply != null) {
            game.board.notationDetail = pieceLetter(origin.kind, ply) + ply.toString();
            if (game.inCheck) game.board.notationDetail += "+" ;
            else if (game.gameOver) game.board.notationDetail += "#" ;
        } else game.board.notationDetail = "";
    }
    /**
     * CRC16 checkSum of whole board (all 4 layers)!
     */
    public final int computeCrc() {
        int crc = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each layer is written as 8 big-endian bytes in layer order, 32 bytes in all, so the
        // checksum depends on both layer order and byte order.
        DataOutputStream data = new DataOutputStream(out);
        try {
            for (int i = 0; i < layers.length; i++)
                data.writeLong(layers[i]);
            // If anything fails, the error is logged and crc stays 0.
            crc = Crc16.compute(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            session.logger.error("Board.getBoardCRC(): Can't calculate board's layer crc16");
        } finally {
            try {
                data.close(); out.close();
            } catch (IOException e) { e.printStackTrace();  }
        }
        return crc;
    }

    @Override
    public final Object clone() {
        // Building a new Board gives the copy its own cursor and pieceFactory. Sharing them would
        // let the copy's setup disturb the original.
        Board copy = new Board();
        for (int r = 0; r < layers.length; r++)
            copy.layers[r] = layers[r];
        return copy;
    }
}
