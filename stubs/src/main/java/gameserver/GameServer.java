package gameserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.Vector;

import app.config.NetworkClient;
import app.config.ProtoException;
import app.config.ProtoReader;
import app.config.ProtoWriter;

/**
 * Stand-in for the game server, on 127.0.0.1, speaking the frames of NetworkClient. It logs
 * guests in, lists its tables and carries the table traffic: places 1 (white) and 2 (black), the party
 * start with the start position once both seats are taken, moves handed on in turn, draw offers
 * and answers, the end on resignation, time-out or a player's report, game and match results, chat
 * lines. It knows no chess rule beyond whose turn it is.
 * Settings: "port" (0 = any free port; start() gives the one taken) and "table.ID" =
 * "NAME;key=value;..." (values int or true/false, handed to the clients as the table's
 * settings: "chesstype" 1 standard or 2 Chess960, "partytime" ms per player, "winningscore" the
 * points that win a match, none for single games). Without tables it offers DEFAULT_TABLES.
 * "seed" makes the Chess960 start positions the same on every run.
 */
public final class GameServer {
    public static final String[] DEFAULT_TABLES = {"Standard;chesstype=1;partytime=600000",
            "Chess960;chesstype=2;partytime=600000"};

    private final Properties settings;
    private final Vector tables = new Vector();
    private final Timer clock = new Timer(true);
    private final Random random;
    private ServerSocket server;
    private final Vector clients = new Vector();
    private long lastUserId;
    private final GameServices services;

    public GameServer(Properties settings) {
        this.settings = settings;
        services = new GameServices(settings);
        random = settings.containsKey("seed") ? new Random(Long.parseLong(settings.getProperty("seed"))) : new Random();
    }

    public synchronized int start() throws IOException {
        for (String key : new TreeSet<String>(settings.stringPropertyNames())) {
            if (key.startsWith("table.")) {
                tables.addElement(new Table(Long.parseLong(key.substring(6)), settings.getProperty(key)));
            }
        }
        for (int i = 0; tables.size() == i && i < DEFAULT_TABLES.length; i++) {
            tables.addElement(new Table(i + 1, DEFAULT_TABLES[i]));
        }
        server = new ServerSocket(Integer.parseInt(settings.getProperty("port", "0")), 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread("GameServer") {
            public void run() {
                try {
                    while (true) {
                        new Client(server.accept()).start();
                    }
                } catch (IOException ended) {
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        clock.cancel();
        server.close();
        for (int i = 0; i < clients.size(); i++) {
            ((Client) clients.elementAt(i)).socket.close();
        }
    }

    private synchronized void handle(Client c, byte[] frame) throws ProtoException {
        int kind = 0, place = -1;
        long tableId = 0, userId = 0;
        byte[] data = null, service = null;
        String text = null;
        boolean flag = false;
        ProtoReader r = ProtoReader.of(frame);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: kind = r.readInt(); break;
                case 2: tableId = r.readLong(); break;
                case 3: place = r.readInt(); break;
                case 4: data = r.readBytes(); break;
                case 5: case 18: text = r.readString(); break;
                case 10: flag = r.readBool(); break;
                case 17: userId = r.readLong(); break;
                case 19: service = r.readBytes(); break;
                default: r.skip(t);
            }
        }
        Table t = null;
        for (int i = 0; i < tables.size(); i++) {
            if (((Table) tables.elementAt(i)).id == tableId) {
                t = (Table) tables.elementAt(i);
            }
        }
        if (kind == NetworkClient.LOGIN) {
            c.id = ++lastUserId;
            c.name = text != null && text.length() > 0 ? text : "guest" + c.id;
            services.login(c.id, c.name);
            ProtoWriter w = event(NetworkClient.LOGIN_REPLY, null);
            w.writeString(5, c.name);
            w.writeLong(17, c.id);
            c.send(w);
        } else if (kind == NetworkClient.TABLES) {
            ProtoWriter w = event(-4, null);
            for (int i = 0; i < tables.size(); i++) {
                ProtoWriter info = ProtoWriter.create();
                info.writeLong(1, ((Table) tables.elementAt(i)).id);
                info.writeString(2, ((Table) tables.elementAt(i)).name);
                // a tournament table (kind 1) and the time from a user's first visit to its start
                info.writeInt(3, ((Table) tables.elementAt(i)).setting("kind"));
                if (((Table) tables.elementAt(i)).setting("startdelay") > 0) {
                    info.writeLong(4, ((Table) tables.elementAt(i)).setting("startdelay"));
                }
                w.writeBytes(16, info.toByteArray());
            }
            c.send(w);
        } else if (kind == NetworkClient.SERVICE) {
            // The services (avatars, stats, VIP, purchases, prices) answer here: field 19 holds
            // 1 service id, 2 message id, 3 data; a reply is a frame with type SERVICE_REPLY and 19.
            try {
                ProtoWriter w = event(NetworkClient.SERVICE_REPLY, null);
                w.writeBytes(19, services.answer(c.id, service));
                c.send(w);
            } catch (IOException e) {
                System.out.println("GameServer: service request of " + c.name + ": " + e);
            }
        } else if (t != null && c.id != 0) {
            switch (kind) {
                case NetworkClient.JOIN: t.join(c); break;
                case NetworkClient.SIT: t.sit(c, place); break;
                case NetworkClient.STAND: t.stand(c); break;
                case NetworkClient.LEAVE: t.leave(c); break;
                case NetworkClient.MOVE: t.move(c, data); break;
                case NetworkClient.GAME_OVER: t.report(c, flag); break;
                case NetworkClient.CHAT:
                    ProtoWriter w = event(NetworkClient.CHAT_LINE, t);
                    w.writeString(5, c.name);
                    w.writeString(18, text);
                    t.sendAll(w, null);
                    break;
                case NetworkClient.INVITE: t.invite(c, userId); break;
                default: // PLACE_FLAG: not carried
            }
        }
    }

    private synchronized void gone(Client c) {
        clients.removeElement(c);
        for (int i = 0; i < tables.size(); i++) {
            ((Table) tables.elementAt(i)).leave(c);
        }
    }

    /** A frame for a client: 1 type, 2 table id (none for the lobby). */
    private static ProtoWriter event(int type, Table t) {
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, type);
        if (t != null) {
            w.writeLong(2, t.id);
        }
        return w;
    }

    private static byte[] entry(Client c) {
        ProtoWriter w = ProtoWriter.create();
        w.writeString(1, c.name);
        w.writeLong(2, c.id);
        return w.toByteArray();
    }

    private final class Client extends Thread {
        final Socket socket;
        final DataOutputStream out;
        long id;
        String name;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            setDaemon(true);
            out = new DataOutputStream(socket.getOutputStream());
            clients.addElement(this);
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    handle(this, NetworkClient.readFrame(in));
                }
            } catch (IOException ended) {
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                }
                gone(this);
            }
        }

        void send(ProtoWriter w) {
            if (socket.isClosed()) {
                return;
            }
            try {
                NetworkClient.writeFrame(out, w.toByteArray());
            } catch (IOException e) {
                System.out.println("GameServer: " + name + " is gone: " + e);
            }
        }
    }

    /** A table; its methods run under the server's lock. */
    private final class Table {
        final long id;
        final String name;
        final Hashtable values = new Hashtable();
        final Vector watchers = new Vector();
        final Client[] seats = new Client[2];
        final String[] names = new String[2];
        final long[] timeLeft = new long[2];
        final Vector plies = new Vector();
        final Vector[] scores = {new Vector(), new Vector()};
        /** Invitations not yet answered: the invited client to the one who invited. */
        final Hashtable invited = new Hashtable();
        boolean running;
        int turn;
        long turnStart;
        long[] layers;
        TimerTask timeout;

        Table(long id, String setting) {
            this.id = id;
            String[] parts = setting.split(";");
            name = parts[0];
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                values.put(kv[0], kv[1].equals("true") || kv[1].equals("false")
                        ? (Object) Boolean.valueOf(kv[1]) : (Object) Integer.valueOf(kv[1]));
            }
        }

        int setting(String key) {
            Object v = values.get(key);
            return v instanceof Integer ? ((Integer) v).intValue() : 0;
        }

        int seatOf(Client c) {
            return seats[0] == c ? 0 : seats[1] == c ? 1 : -1;
        }

        void sendAll(ProtoWriter w, Client except) {
            for (int i = 0; i < watchers.size(); i++) {
                if (watchers.elementAt(i) != except) {
                    ((Client) watchers.elementAt(i)).send(w);
                }
            }
        }

        void join(Client c) {
            if (watchers.contains(c)) {
                return;
            }
            watchers.addElement(c);
            ProtoWriter w = event(-8, null);
            w.writeBytes(15, params());
            c.send(w);
            w = event(5, this);
            w.writeString(5, c.name);
            w.writeBytes(14, entry(c));
            sendAll(w, c);
            for (int s = 0; s < 2; s++) {
                if (seats[s] != null) {
                    c.send(seated(s));
                }
            }
            if (running) {
                sendParty(c);
            }
        }

        ProtoWriter seated(int s) {
            ProtoWriter w = event(7, this);
            w.writeInt(3, s + 1);
            w.writeString(5, seats[s].name);
            w.writeBytes(14, entry(seats[s]));
            return w;
        }

        /** Seats the client on the place (1 white, 2 black). */
        void sit(Client c, int place) {
            join(c);
            int seat = place - 1;
            if (seat < 0 || seat > 1 || seats[seat] != null || seatOf(c) != -1 || running) {
                return;
            }
            seats[seat] = c;
            answer(c, 22);
            ProtoWriter w = event(-1, this);
            w.writeInt(3, place);
            c.send(w);
            if (setting("buyincash") > 0) {
                c.send(event(34, this)); // the table's buy-in is asked of the player who sits
            }
            sendAll(seated(seat), c);
            if (seats[1 - seat] != null) {
                startParty();
            }
        }

        void stand(Client c) {
            int seat = seatOf(c);
            if (seat == -1) {
                return;
            }
            free(seat);
            if (running) {
                endGame(1 - seat, "giveup");
            }
        }

        /** The seat's player stands up (-2 to it), the others see the place freed (28). */
        void free(int s) {
            Client c = seats[s];
            seats[s] = null;
            ProtoWriter w = event(-2, this);
            w.writeInt(3, s + 1);
            c.send(w);
            w = event(28, this);
            w.writeInt(3, s + 1);
            sendAll(w, c);
        }

        void leave(Client c) {
            if (!watchers.contains(c)) {
                return;
            }
            stand(c);
            watchers.removeElement(c);
            answer(c, 23);
            c.send(event(-3, this));
            ProtoWriter w = event(6, this);
            w.writeString(5, c.name);
            w.writeBytes(14, entry(c));
            sendAll(w, null);
        }

        /**
         * The client invites the user to the table: the user hears event 21 (who invites, the
         * table), and accepts by taking a seat there (22 to the one who invited) or declines by
         * leaving it (23); a user not connected declines at once.
         */
        void invite(Client c, long userId) {
            Client user = null;
            for (int i = 0; i < clients.size(); i++) {
                if (((Client) clients.elementAt(i)).id == userId) {
                    user = (Client) clients.elementAt(i);
                }
            }
            if (user == null) {
                ProtoWriter w = event(23, this);
                w.writeString(5, "#" + userId);
                c.send(w);
                return;
            }
            invited.put(user, c);
            ProtoWriter w = event(21, this);
            w.writeString(5, c.name);
            user.send(w);
        }

        /** The invited client answers (22 accepted, 23 declined) whoever invited it. */
        void answer(Client user, int type) {
            Client inviter = (Client) invited.remove(user);
            if (inviter != null) {
                ProtoWriter w = event(type, this);
                w.writeString(5, user.name);
                inviter.send(w);
            }
        }

        void startParty() {
            running = true;
            turn = 0;
            turnStart = System.currentTimeMillis();
            plies.removeAllElements();
            for (int s = 0; s < 2; s++) {
                names[s] = seats[s].name;
                timeLeft[s] = setting("partytime");
            }
            layers = startPosition(setting("chesstype"));
            for (int i = 0; i < watchers.size(); i++) {
                sendParty((Client) watchers.elementAt(i));
            }
            runClock();
        }

        /** Events 12 (the saved state), 13 (the clocks), the plies so far and the timers. */
        void sendParty(Client c) {
            ProtoWriter w = event(12, this);
            players(w);
            w.writeBytes(15, params());
            w.writeBytes(6, savedGame(seatOf(c)));
            c.send(w);
            w = event(13, this);
            players(w);
            w.writeLong(9, setting("partytime"));
            c.send(w);
            for (int i = 0; i < plies.size(); i++) {
                c.send((ProtoWriter) plies.elementAt(i));
            }
            for (int s = 0; s < 2; s++) {
                c.send(timer(s));
            }
        }

        void move(Client c, byte[] data) throws ProtoException {
            int seat = seatOf(c);
            int type = 0;
            ProtoReader r = ProtoReader.of(data);
            for (int t = r.readTag(); t != 0; t = r.readTag()) {
                if (t >>> 3 == 1) {
                    type = r.readInt();
                } else {
                    r.skip(t);
                }
            }
            if (seat == -1 || !running || (type == 1 && seat != turn)) {
                System.out.println("GameServer: move " + type + " of " + c.name + " out of turn");
                return;
            }
            ProtoWriter w = event(27, this);
            w.writeInt(3, seat + 1);
            w.writeBytes(4, data);
            sendAll(w, null);
            if (type == 1) {
                plies.addElement(w);
                long now = System.currentTimeMillis();
                timeLeft[turn] -= now - turnStart;
                turnStart = now;
                turn = 1 - turn;
                runClock();
                sendAll(timer(0), null);
                sendAll(timer(1), null);
            } else if (type == 2 || type == 5) {
                endGame(type == 2 ? 1 - seat : -1, type == 2 ? "giveup" : "ordinary");
            }
        }

        /** A mate ends the party in favour of the last ply's mover. */
        void report(Client c, boolean draw) {
            if (running && seatOf(c) != -1) {
                endGame(draw ? -1 : 1 - turn, "ordinary");
            }
        }

        /** Event 25 runs, 26 stops a seat's clock (limit 2), stake the ms it has left. */
        ProtoWriter timer(int s) {
            boolean runs = running && s == turn;
            ProtoWriter w = event(runs ? 25 : 26, this);
            w.writeInt(3, s + 1);
            w.writeInt(8, 2);
            w.writeLong(7, timeLeft[s] - (runs ? System.currentTimeMillis() - turnStart : 0));
            return w;
        }

        void runClock() {
            if (timeout != null) {
                timeout.cancel();
            }
            final TimerTask task = new TimerTask() {
                public void run() {
                    synchronized (GameServer.this) {
                        if (timeout == this && running) {
                            endGame(1 - turn, "timeout");
                        }
                    }
                }
            };
            timeout = task;
            clock.schedule(task, Math.max(0, timeLeft[turn]));
        }

        /** winner -1: a draw. Results go out as event 15, the end of a match as 16. */
        void endGame(int winner, String reason) {
            running = false;
            timeout.cancel();
            timeLeft[turn] = Math.max(0, timeLeft[turn] - (System.currentTimeMillis() - turnStart));
            int goal = setting("winningscore") * 2;
            for (int s = 0; s < 2; s++) {
                int before = scores[s].isEmpty() ? 0 : ((Integer) scores[s].lastElement()).intValue();
                scores[s].addElement(new Integer(before + (winner == -1 ? 1 : winner == s ? 2 : 0)));
            }
            boolean next = goal > 0 && seats[0] != null && seats[1] != null
                    && ((Integer) scores[0].lastElement()).intValue() < goal
                    && ((Integer) scores[1].lastElement()).intValue() < goal;
            sendAll(timer(0), null);
            sendAll(timer(1), null);
            sendAll(event(14, this), null);
            ProtoWriter w = event(15, this);
            ProtoWriter over = event(16, this);
            for (int s = 0; s < 2; s++) {
                ProtoWriter result = ProtoWriter.create();
                result.writeString(1, winner == -1 ? "draw" : winner == s ? "win" : "loose");
                result.writeString(2, names[s]);
                result.writeString(3, reason);
                for (int i = 0; i < scores[s].size(); i++) {
                    result.writeInt(4, ((Integer) scores[s].elementAt(i)).intValue());
                }
                w.writeBytes(12, result.toByteArray());
                over.writeBytes(12, result.toByteArray());
            }
            sendAll(w, null);
            if (next) {
                startParty();
                return;
            }
            if (goal > 0) {
                sendAll(over, null);
            }
            scores[0].removeAllElements();
            scores[1].removeAllElements();
            for (int s = 0; s < 2; s++) {
                if (seats[s] != null) {
                    free(s);
                }
            }
        }

        void players(ProtoWriter w) {
            for (int s = 0; s < 2; s++) {
                w.writeBytes(13, player(s));
            }
        }

        /** A PlayerEntry: 1 the place number, 2 the user on it. */
        byte[] player(int s) {
            ProtoWriter p = ProtoWriter.create();
            p.writeInt(1, s + 1);
            if (seats[s] != null) {
                p.writeBytes(2, entry(seats[s]));
            }
            return p.toByteArray();
        }

        /** GameParams: 1 table id, 2 settings, 3 the seated players. */
        byte[] params() {
            ProtoWriter w = ProtoWriter.create();
            w.writeLong(1, id);
            for (Enumeration e = values.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                Object v = values.get(key);
                ProtoWriter entry = ProtoWriter.create();
                entry.writeString(1, key);
                if (v instanceof Boolean) {
                    entry.writeBool(3, ((Boolean) v).booleanValue());
                } else {
                    entry.writeInt(2, ((Integer) v).intValue());
                }
                w.writeBytes(2, entry.toByteArray());
            }
            for (int s = 0; s < 2; s++) {
                if (seats[s] != null) {
                    w.writeBytes(3, player(s));
                }
            }
            return w.toByteArray();
        }

        /**
         * The start of the party as the seat (-1 a spectator) sees it: white to move, the start
         * position, both players with their clocks, and the match so far.
         */
        byte[] savedGame(int seat) {
            ProtoWriter state = ProtoWriter.create();
            state.writeInt(1, seat == 0 ? 1 : 3);
            state.writeInt(2, seat == 0 ? 1 : 0);
            state.writeBool(4, true);
            state.writeBool(5, seat == 1);
            state.writeBool(6, seat == 1);
            state.writeInt(7, setting("chesstype"));
            ProtoWriter position = ProtoWriter.create();
            for (int i = 0; i < 4; i++) {
                position.writeLong(1, layers[i]);
            }
            for (int field = 4; field <= 7; field++) {
                position.writeInt(field, -1);
            }
            state.writeBytes(10, position.toByteArray());
            state.writeInt(13, 0);
            state.writeBool(14, false);
            state.writeInt(16, 0);
            ProtoWriter w = ProtoWriter.create();
            w.writeBytes(1, state.toByteArray());
            if (setting("winningscore") > 0) {
                ProtoWriter match = ProtoWriter.create();
                match.writeInt(1, 1);
                match.writeInt(2, 2);
                for (int s = 0; s < 2; s++) {
                    for (int i = 0; i < scores[s].size(); i++) {
                        match.writeInt(3 + s, ((Integer) scores[s].elementAt(i)).intValue());
                    }
                }
                match.writeInt(5, setting("winningscore"));
                match.writeInt(6, scores[0].size() + 1);
                w.writeBytes(2, match.toByteArray());
            }
            for (int s = 0; s < 2; s++) {
                ProtoWriter player = ProtoWriter.create();
                player.writeInt(1, s);
                player.writeBool(2, false);
                ProtoWriter info = ProtoWriter.create();
                info.writeBytes(1, player.toByteArray());
                info.writeInt(2, s + 1);
                info.writeLong(3, timeLeft[s]);
                w.writeBytes(3, info.toByteArray());
            }
            return w.toByteArray();
        }

        /**
         * The four layers of the start position (bit i = square i, a1 = 0): layer 0 the colour,
         * layers 1..3 the kind (1 queen, 2 king, 3 rook, 4 pawn, 5 bishop, 6 knight). Chess960
         * draws the back rank: bishops on both colours, the king between the rooks.
         */
        long[] startPosition(int chessType) {
            int[] rank = {3, 6, 5, 1, 2, 5, 6, 3};
            if (chessType == 2) {
                rank = new int[8];
                rank[random.nextInt(4) * 2] = 5;
                rank[random.nextInt(4) * 2 + 1] = 5;
                int[] kinds = {1, 6, 6, 3, 2, 3};
                int[] choices = {random.nextInt(6), random.nextInt(5), random.nextInt(4), 0, 0, 0};
                for (int k = 0; k < kinds.length; k++) {
                    for (int file = 0, free = -1; free < choices[k]; file++) {
                        if (rank[file] == 0 && ++free == choices[k]) {
                            rank[file] = kinds[k];
                        }
                    }
                }
            }
            long[] layers = new long[4];
            for (int file = 0; file < 8; file++) {
                int[] codes = {rank[file] << 1, 4 << 1, 4 << 1 | 1, rank[file] << 1 | 1};
                int[] squares = {file, 8 + file, 48 + file, 56 + file};
                for (int i = 0; i < 4; i++) {
                    for (int bit = 0; bit < 4; bit++) {
                        if ((codes[i] >> bit & 1) != 0) {
                            layers[bit] |= 1L << squares[i];
                        }
                    }
                }
            }
            return layers;
        }
    }
}
