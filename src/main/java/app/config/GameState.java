package app.config;

import java.util.Vector;

/**
 * View-independent representation of MobiChess game state and related
 * information.
 */
public final class GameState {
    public static final byte ACTIVE = 0x01;

    public static final byte DRAW = 0x02;

    public static final byte CHECK = 0x03;

    public static final byte MATED = 0x04;
    public boolean inCheck;
    public boolean gameOver;
    /**
     * Holds 1 or 3 as set by advance and the constructor; changes go through setGameState
     * so the listener is told.
     */
    int gameState;
    /**
     * Actual status of Game.
     */
    public byte status;
    /**
     * True when the user plays Black.
     */
    public boolean blackSide;
    public boolean whiteToMove = true;
    /**
     * Determine "suspended" state of MobiChess game.
     */
    private boolean suspended = false;
    /** True while a party is played on this state (from its start or load to its end). */
    private boolean active;
    /** The variant of a loaded state (the table's chesstype: 1 standard, 2 Chess960). */
    public byte mode;
    /** The number of the move a loaded state had reached. */
    private int moveNumber;

    public int variant;
    public Vector snapshots = null;
    public int snapshotCount;
    public Searcher searchEngine;
    public Board board;
    public MoveStack moveHistory;
    /**
     * <code>Thread</code> that can be allocated in state for computing purposes.
     */
    public Thread worker = null;
    /**
     * <code>GameListener</code> that will be notified when the current player
     * changes.
     */
    private GameListener listener = null;
    protected Player[] players;

    public Console logger;
    /**
     * Set to 1 alongside game state 1 and to 0 alongside game state 3.
     */
    int userState;

    /**
     * Creates an "empty" GameState.
     */
    public GameState(Console con) {
        con.log(">>>>> create empty MobiChess gameState....");
        logger = con;
        players = new Player[2];
        players[0] = new Player(1, (byte) 0, "");
        players[1] = new Player(2, (byte) 1, "");
        snapshots = new Vector();
        snapshotCount = 0;
    }

    // Creates a GameState with initial players.
    public GameState(GameLogic gl, Object ctx, Console con) {
        con.log(">>>>> create MobiChess gameState with initial data....");
        logger = con;
        //  Initial game parameters
        Object[] ip = (Object[]) ctx;
        blackSide = !((Boolean) ip[0]).booleanValue();
        whiteToMove = ((Boolean) ip[1]).booleanValue();
        int MAX_TIME = ((Integer) ip[2]).intValue();
        variant = ((Integer) ip[5]).intValue();

        // init ai engine
        con.log(">>>> init AI Engine from MobiChessGameState constructor!");
        int side = blackSide ? 1 : 0;
        moveHistory = new MoveStack();
        board = new Board();
        board.initBoard(gl, this, false);
        // The engine plays the side the user does not play (side 1: the user is Black).
        searchEngine = new Searcher(moveHistory, board, variant, side == 1, MAX_TIME);
        players = new Player[2];

        int whiteSize = ((Integer) ip[3]).intValue();
        players[0] = new Player(1, (byte) 0, "");
        int blackSize = ((Integer) ip[4]).intValue();
        players[1] = new Player(2, (byte) 1, "");
        snapshots = new Vector();
        snapshotCount = 0;
        // The first snapshot is taken before init, so it holds the board as attached rather than
        // after init.
        GameLogic.pushSnapshot(this);

        // initialize with known state
        if (!blackSide) {
            if (!whiteToMove) {
                setGameState(1);
                userState = 1;
            } else {
                setGameState(3);
                userState = 0;
            }
        } else {
            if (whiteToMove) {
                setGameState(1);
                userState = 1;
            } else {
                setGameState(3);
                userState = 0;
            }
        }
        board.appendNotation(null, null);
        board.appendNotationDetail((PieceCode) null, (Move) null);
    }

    public final int getGameState() {
        return gameState;
    }


    public final Player getPlayerByColor(byte side) {
        if (side == 0 || side == 1) {
            // Returns players[1] for any valid colour not held by players[0], even if players[1]
            // has another colour.
            if (players[0].color == side) return players[0];
            return players[1];
        } else throw new IllegalArgumentException("Wrong player's color: " + side);
    }

    public final void setGameState(int num) {
        int old = gameState;
        gameState = num;
        if (listener != null) {
            listener.onStateChanged(old, gameState);
        }
    }

    public final void setListener(GameListener l) {
        listener = l;
    }

    public final void setPlayer(Player ps, int index) {
        if (players == null)
            players = new Player[2];
        // The index is a slot number 0 or 1; any other value throws.
        if (index == 0 || index == 1) {
            players[index] = ps;
        } else throw new IllegalArgumentException("Wrong player's color: " + index);
    }

    public final void setSuspended(boolean b) {
        suspended = b;
    }

    public final int getActiveSide() {
        return gameState;
    }

    public final Player getPlayerAt(int index) {
        // Out of range gives null instead of an exception.
        return (index >= 0 && index < 2) ? players[index] : null;
    }

    public final int getUserState() {
        return userState;
    }

    public final Player getPlayer(int id) {
        for (int i = 0; i < 2; i++) {
            if (players[i].id == id) {
                return players[i];
            }
        }
        return null;
    }

    public final byte getSideToMoveCode() {
        return whiteToMove ? (byte) 0 : (byte) 1;
    }

    public final void setUserState(int userState) {
        this.userState = userState;
    }


    public final void setVariant(int variant) {
        this.variant = variant;
    }

    public final boolean isSuspended() {
        return suspended;
    }

    public final int getVariant() {
        return variant;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setMoveNumber(int moveNumber) {
        this.moveNumber = moveNumber;
    }

    /** Every game of this client is played on the clock: the table's party time for each side. */
    public final boolean isTimedGame() {
        return true;
    }
}
