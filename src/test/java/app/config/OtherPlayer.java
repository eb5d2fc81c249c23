package app.config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The other player at a table: a second client of the game server stand-in, as a guest of its
 * own. It keeps the party's board from the server's events (the start, then every ply), so that a
 * move given as "e7e5" or "e7e8q" goes out as the legal ply it is (a capture, castling, en passant
 * or a promotion), written as MidletGameLogic.sendMove writes it.
 */
final class OtherPlayer {
    private final Socket socket;
    private final DataOutputStream out;
    private final GameLogic logic = new GameLogic(new Console(), new GameController());
    GameState game;
    private long tableId;

    OtherPlayer(int port, String name) throws IOException {
        socket = new Socket("127.0.0.1", port);
        out = new DataOutputStream(socket.getOutputStream());
        ProtoWriter login = NetworkClient.request(NetworkClient.LOGIN, 0);
        login.writeString(5, name);
        send(login);
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        // The reader runs until the socket closes or a frame fails to read, and every decoded
        // event goes to heard. The IOException ends the loop without a report, so close() is the
        // way to stop it.
        Thread reader = new Thread("OtherPlayer") {
            @Override
            public void run() {
                try {
                    while (true) {
                        heard(NetworkClient.decode(NetworkClient.readFrame(in)));
                    }
                } catch (IOException ended) {
                }
            }
        };
        // A daemon thread does not keep the JVM alive, so a test that never calls close() can
        // still exit.
        reader.setDaemon(true);
        reader.start();
    }

    /** Takes the place (1 white, 2 black) of the table, watching it first. */
    void sit(long table, int place) throws IOException {
        tableId = table;
        ProtoWriter w = NetworkClient.request(NetworkClient.SIT, table);
        w.writeInt(3, place);
        send(w);
    }

    /** Plays the move, "e7e5" or with the promotion's piece "e7e8q"; false when it is no legal ply. */
    synchronized boolean move(String move) throws IOException {
        // There is no board until the party's start has been heard, so any move tried before that
        // is refused.
        Move ply = game == null ? null : find(move);
        if (ply == null) {
            return false;
        }
        ProtoWriter p = ProtoWriter.create();
        p.writeInt(1, ply.getType());
        p.writeInt(2, ply.from.index);
        p.writeInt(3, ply.to.index);
        p.writeBool(4, ply.getCapture());
        if (ply instanceof CastleMove) {
            p.writeBool(5, ((CastleMove) ply).getQueenSide());
            if (((CastleMove) ply).rookSquare != null) {
                p.writeInt(8, ((CastleMove) ply).rookSquare.index);
            }
        } else if (ply instanceof EnPassantMove) {
            p.writeInt(6, ((EnPassantMove) ply).getCapturedSquare().index);
        } else if (ply instanceof PromotionMove) {
            p.writeInt(7, ((PromotionMove) ply).getPieceType());
        }
        ProtoWriter m = ProtoWriter.create();
        // Kind 1 marks a ply. heard() applies only messages of this kind to the board.
        m.writeInt(1, 1);
        m.writeBytes(2, p.toByteArray());
        sendMove(m);
        return true;
    }

    /** A move message of the kind alone: 2 resign, 3 offer a draw, 4 decline it, 5 accept it. */
    void act(int kind) throws IOException {
        ProtoWriter m = ProtoWriter.create();
        m.writeInt(1, kind);
        sendMove(m);
    }

    void leave() throws IOException {
        send(NetworkClient.request(NetworkClient.LEAVE, tableId));
    }

    void close() throws IOException {
        socket.close();
    }

    private void sendMove(ProtoWriter move) throws IOException {
        ProtoWriter w = NetworkClient.request(NetworkClient.MOVE, tableId);
        w.writeBytes(4, move.toByteArray());
        send(w);
    }

    /**
     * Frames go out one at a time, whether they come from the test thread or from the synchronized
     * move.
     */
    private synchronized void send(ProtoWriter w) throws IOException {
        NetworkClient.writeFrame(out, w.toByteArray());
    }

    /** A party's start sets the board up from the saved game; each ply of it is played on it. */
    private synchronized void heard(GameEvent e) throws ProtoException {
        // Events without a game id, or for another table, are dropped. sit() must therefore come
        // before the start of the party.
        if (e.gameId == null || e.gameId.longValue() != tableId) {
            return;
        }
        if (e.type == 12) {
            game = (GameState) logic.createState(new Object[] {true, true, 0, 0, 0, GameSettings.get(e.deck.settings, "chesstype")});
            ProtoReader r = ProtoReader.of(e.savedGame.state);
            for (int t = r.readTag(); t != 0; t = r.readTag()) {
                // The field number is the tag shifted right by 3; the low three bits are the wire
                // type. Only field 10 carries the position.
                if (t >>> 3 == 10) {
                    SavedPosition position = new SavedPosition();
                    position.parse(r.readBytes());
                    // Only the first four layers of the saved position are copied onto the fresh
                    // board.
                    System.arraycopy(position.layers, 0, game.board.layers, 0, 4);
                } else {
                    r.skip(t);
                }
            }
        } else if (e.type == 27 && game != null) {
            ProtoReader r = ProtoReader.of(e.cards);
            PlyMessage ply = null;
            int kind = 0;
            for (int t = r.readTag(); t != 0; t = r.readTag()) {
                if (t >>> 3 == 1) {
                    kind = r.readInt();
                } else if (t >>> 3 == 2) {
                    ply = new PlyMessage();
                    ply.parse(r.readBytes());
                } else {
                    r.skip(t);
                }
            }
            // Only a ply changes the board. Resignations and draw offers leave it as it is.
            if (kind == 1) {
                String move = new Square(ply.from.intValue()).name() + new Square(ply.to.intValue()).name();
                // The ply is looked up among this board's legal moves before it is played, so this
                // board must match the server's. The promotion piece is 1-based into "qkrpbn": for
                // example, piece 1 adds 'q'.
                logic.doPly(game, find(ply.piece != null ? move + "qkrpbn".charAt(ply.piece.intValue() - 1) : move));
                GameLogic.advance(game);
            }
        }
    }

    private Move find(String move) {
        Move[] legal = game.searchEngine.moveGenerator.generate(game.board, game.whiteToMove);
        for (int i = 0; legal != null && i < legal.length; i++) {
            Move m = legal[i];
            // A four-letter move takes the first legal ply between the two squares, even if that
            // ply is a promotion. A fifth letter matches only a promotion to that piece. A move
            // shorter than four letters throws.
            if ((m.from.name() + m.to.name()).equals(move.substring(0, 4)) && (move.length() == 4
                    || m instanceof PromotionMove && "qkrpbn".charAt(((PromotionMove) m).pieceType - 1) == move.charAt(4))) {
                return m;
            }
        }
        return null;
    }
}
