/*
 * Keeps a single socket to the game server. Each static call builds a request with request(), adds
 * fields, and sends it as one length-prefixed frame through write(). connect must come first: it
 * starts a daemon reader thread that decodes every incoming frame, turns the login reply into a
 * Session login, and queues other events per table for pollEvent. connection and out are shared
 * between callers and the reader, and the reader tears the connection down when its stream ends
 * unless a newer connect has already replaced it.
 */
package app.config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server, a J2ME socket. Each frame is a four-byte length and a
 * protobuf message. A request holds 1 kind, 2 table id, 3 place number, 4 data, 5 name, 7 move id,
 * 10 flag, 17 user id, 18 text, 19 service message (1 service id, 2 message id, 3 data).
 * A server frame holds a GameEvent: 1 type, 2 table id (none for the lobby), 3 placeNumber,
 * 4 cards, 5 name, 6 savedGame, 7 stake, 8 limit, 9 timeout, 10 isSpectator, 11 isReady,
 * 12 seatList, 13 players, 14 table, 15 deck, 16 tables, 17 version, 18 message; or the login
 * answer (5 name, 17 user id), or a service reply (19). A reader thread queues the events by
 * table for pollEvent, the lobby's under table 0. Errors go to System.out.
 */
public final class NetworkClient {
    /**
     * Request kinds, written as field 1 of every request.
     */
    public static final int LOGIN = 1, TABLES = 2, JOIN = 3, SIT = 4, STAND = 5, LEAVE = 6,
            MOVE = 7, PLACE_FLAG = 8, INVITE = 9, CHAT = 10, GAME_OVER = 11, SERVICE = 12;
    /** Server frames that are no GameEvent. */
    public static final int LOGIN_REPLY = 100, SERVICE_REPLY = 101;
    /** The GameEvent of a chat line at a table: name and message. */
    public static final int CHAT_LINE = 11;

    /**
     * Both fields are null when not connected. out is volatile so that write can read it without
     * the class lock.
     */
    private static StreamConnection connection;
    private static volatile DataOutputStream out;
    /**
     * Maps a Long table id to a Vector of GameEvent in arrival order. It is guarded by its own
     * monitor and shared by the reader and pollEvent.
     */
    private static final Hashtable queues = new Hashtable();

    /** Opens socket://host:port; an IOException says the server cannot be reached. */
    public static synchronized void connect(String host, int port) throws IOException {
        // Closing an earlier connection first also logs out and deactivates the services, and
        // clearing queues drops that connection's unread events.
        disconnect();
        queues.clear();
        final StreamConnection c = (StreamConnection) Connector.open("socket://" + host + ":" + port);
        final DataInputStream in = c.openDataInputStream();
        out = c.openDataOutputStream();
        connection = c;
        // The reader gets this connection's c and in, so after a reconnect the old thread still
        // reads only its own stream and can tell at the end that it is no longer current.
        Thread reader = new Thread("NetworkClient") {
            public void run() {
                read(c, in);
            }
        };
        // A daemon thread does not keep the VM alive.
        reader.setDaemon(true);
        reader.start();
    }

    public static synchronized void disconnect() {
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException e) {
                System.out.println("NetworkClient: " + e);
            }
            // The fields are cleared even when close failed, so isConnected turns false in every
            // case.
            connection = null;
            out = null;
            Session.logout();
            Environment.current().setActive(false);
        }
    }

    public static synchronized boolean isConnected() {
        return connection != null;
    }

    /** A guest login; Session holds the user once the server answers. */
    public static void login(String name) {
        ProtoWriter w = request(LOGIN, 0);
        w.writeString(5, name);
        write(w);
    }

    /** Answered by a lobby event -4 (TABLES_LIST_RESPONSE) with the tables. */
    public static void requestTables() {
        write(request(TABLES, 0));
    }

    /** Watch a table: a lobby event -8 brings its parameters (deck), then the table's events. */
    public static void joinTable(long tableId) {
        write(request(JOIN, tableId));
    }

    public static void sitDown(long tableId, int placeNumber) {
        ProtoWriter w = request(SIT, tableId);
        w.writeInt(3, placeNumber);
        write(w);
    }

    public static void standUp(long tableId) {
        write(request(STAND, tableId));
    }

    public static void leaveTable(long tableId) {
        write(request(LEAVE, tableId));
    }

    public static void sendPlaceFlag(long tableId, int placeNumber, boolean flag) {
        ProtoWriter w = request(PLACE_FLAG, tableId);
        w.writeInt(3, placeNumber);
        w.writeBool(10, flag);
        write(w);
    }

    public static void invite(long userId, long tableId) {
        ProtoWriter w = request(INVITE, tableId);
        w.writeLong(17, userId);
        write(w);
    }

    /** A MoveMessage for the table; the server hands it on as event 27. */
    public static void send(long tableId, byte[] data, long moveId) {
        ProtoWriter w = request(MOVE, tableId);
        w.writeBytes(4, data);
        w.writeLong(7, moveId);
        write(w);
    }

    public static void sendChat(long tableId, String text) {
        ProtoWriter w = request(CHAT, tableId);
        w.writeString(18, text);
        write(w);
    }

    /** The party has ended by the rules after the last ply: a mate by its mover, or a draw. */
    public static void reportGameOver(long tableId, boolean draw) {
        ProtoWriter w = request(GAME_OVER, tableId);
        w.writeBool(10, draw);
        write(w);
    }

    /**
     * The service message is encoded on its own and nested as bytes in field 19 of a request that
     * has no table id.
     */
    static void sendService(int serviceId, int messageId, byte[] data) {
        ProtoWriter message = ProtoWriter.create();
        message.writeInt(1, serviceId);
        message.writeInt(2, messageId);
        message.writeBytes(3, data);
        ProtoWriter w = request(SERVICE, 0);
        w.writeBytes(19, message.toByteArray());
        write(w);
    }

    /** The next event of a table (0: of the lobby), or null. */
    public static GameEvent pollEvent(long tableId) {
        synchronized (queues) {
            // An unknown table and an empty queue both give null; events are handed out first in,
            // first out.
            Vector queue = (Vector) queues.get(new Long(tableId));
            if (queue == null || queue.isEmpty()) {
                return null;
            }
            GameEvent event = (GameEvent) queue.elementAt(0);
            queue.removeElementAt(0);
            return event;
        }
    }

    /**
     * Every request starts with field 1, the kind. Field 2 is written only for a nonzero table id,
     * so lobby and service requests carry none.
     */
    static ProtoWriter request(int kind, long tableId) {
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, kind);
        if (tableId != 0) {
            w.writeLong(2, tableId);
        }
        return w;
    }

    /**
     * Under the stream's lock, not the class's: disconnect holds that while the services' listeners
     * run, and a sender may hold a lock that they wait for (the avatars' display lock).
     */
    private static void write(ProtoWriter w) {
        // The volatile field is read once, so a disconnect after the check cannot turn o null. A
        // write on a closed stream then ends in an IOException, which is only printed.
        DataOutputStream o = out;
        if (o == null) {
            System.out.println("NetworkClient: not connected");
            return;
        }
        try {
            synchronized (o) {
                writeFrame(o, w.toByteArray());
            }
        } catch (IOException e) {
            System.out.println("NetworkClient: " + e);
        }
    }

    public static void writeFrame(DataOutputStream out, byte[] frame) throws IOException {
        // A frame is a four-byte big-endian length from DataOutputStream followed by the bytes,
        // flushed so it goes out at once. A 20-byte message is sent as 24 bytes.
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    public static byte[] readFrame(DataInputStream in) throws IOException {
        // Reads exactly the announced length, blocking until it arrives. If the stream ends first,
        // readFully throws EOFException, an IOException, which ends the reader loop.
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return frame;
    }

    private static void read(StreamConnection c, DataInputStream in) {
        try {
            while (true) {
                GameEvent event = decode(readFrame(in));
                // The login answer carries the user id in field 17, which decode stores in
                // version.
                if (event.type == LOGIN_REPLY) {
                    // services first, so that whoever sees the session logged in can use them
                    Environment.current().setActive(true);
                    Session.login(event.version.longValue(), event.name);
                } else if (event.type != SERVICE_REPLY) {
                    // Events without a table id go to the lobby queue 0. Long keys compare by
                    // value, so a new Long finds the existing queue.
                    Long table = event.gameId != null ? event.gameId : new Long(0);
                    synchronized (queues) {
                        Vector queue = (Vector) queues.get(table);
                        if (queue == null) {
                            queues.put(table, queue = new Vector());
                        }
                        queue.addElement(event);
                    }
                }
            }
        } catch (IOException e) {
            System.out.println("NetworkClient: connection ended: " + e);
        }
        // Takes the class lock like connect and disconnect, and disconnects only if c is still the
        // current connection. An old reader that ends after a reconnect therefore leaves the new
        // connection alone.
        synchronized (NetworkClient.class) {
            if (connection == c) {
                disconnect();
            }
        }
    }

    /** A server frame as a GameEvent; a service reply goes to its service on the way. */
    static GameEvent decode(byte[] frame) throws ProtoException {
        // The repeated fields 12, 13 and 16 are collected into vectors and turned into arrays at
        // the end; each array stays null when the frame has none of that field.
        GameEvent e = new GameEvent();
        Vector results = new Vector(), players = new Vector(), tables = new Vector();
        ProtoReader r = ProtoReader.of(frame);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            // A tag's low three bits are the wire type and the rest are the field number; unknown
            // fields are skipped according to their wire type.
            switch (t >>> 3) {
                case 1: e.type = r.readInt(); break;
                case 2: e.gameId = new Long(r.readLong()); break;
                case 3: e.placeNumber = new Integer(r.readInt()); break;
                case 4: e.cards = r.readBytes(); break;
                case 5: e.name = r.readString(); break;
                case 6: e.savedGame = new SavedGame(); e.savedGame.parse(r.readBytes()); break;
                case 7: e.stake = new Long(r.readLong()); break;
                case 8: e.limit = r.readInt(); break;
                case 9: e.timeout = new Long(r.readLong()); break;
                case 10: e.isSpectator = r.readBool(); break;
                case 11: e.isReady = r.readBool(); break;
                case 12:
                    GameResultEntry result = new GameResultEntry();
                    result.parse(r.readBytes());
                    results.addElement(result);
                    break;
                case 13:
                    PlayerEntry player = new PlayerEntry();
                    player.parse(r.readBytes());
                    players.addElement(player);
                    break;
                case 14: e.table = new TableEntry(); e.table.parse(r.readBytes()); break;
                case 15: e.deck = new GameParams(); e.deck.parse(r.readBytes()); break;
                case 16:
                    TableInfo table = new TableInfo();
                    table.parse(r.readBytes());
                    tables.addElement(table);
                    break;
                case 17: e.version = new Long(r.readLong()); break;
                case 18: e.message = r.readString(); break;
                // The service handles its reply on the reader thread, in the middle of decoding
                // the frame.
                case 19: Environment.current().receive(r.readBytes()); break;
                default: r.skip(t);
            }
        }
        if (!results.isEmpty()) {
            results.copyInto(e.seatList = new GameResultEntry[results.size()]);
        }
        if (!players.isEmpty()) {
            players.copyInto(e.players = new PlayerEntry[players.size()]);
        }
        if (!tables.isEmpty()) {
            tables.copyInto(e.tables = new TableInfo[tables.size()]);
        }
        return e;
    }
}
