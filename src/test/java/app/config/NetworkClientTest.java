package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import gameserver.GameServer;

public class NetworkClientTest {
    private GameServer server;
    private int port;

    @Before
    public void startServer() throws Exception {
        server = new GameServer(new Properties());
        port = server.start();
    }

    @After
    public void stopServer() throws Exception {
        NetworkClient.disconnect();
        server.stop();
    }

    @Test
    public void guestLogsInAndListsTheTables() throws Exception {
        NetworkClient.connect("127.0.0.1", port);
        NetworkClient.login("Ann");
        NetworkClient.requestTables();
        TableInfo[] tables = await(0, -4).tables;
        assertEquals("Standard", tables[0].name);
        assertEquals("Chess960", tables[1].name);
        assertTrue(Session.isGuest());
        assertEquals("Ann", Session.getUserName());
    }

    @Test
    public void movesOfSeatedPlayersReachEachOther() throws Exception {
        NetworkClient.connect("127.0.0.1", port);
        NetworkClient.login("Ann");
        NetworkClient.joinTable(2);
        assertEquals(new Integer(2), await(0, -8).deck.settings.get("chesstype"));
        NetworkClient.sitDown(2, 1);
        assertEquals(new Integer(1), await(2, -1).placeNumber);

        // Bob: a second client of the server, on the black place
        Socket bob = new Socket("127.0.0.1", port);
        bob.setSoTimeout(5000);
        DataOutputStream toServer = new DataOutputStream(bob.getOutputStream());
        DataInputStream fromServer = new DataInputStream(bob.getInputStream());
        ProtoWriter request = NetworkClient.request(NetworkClient.LOGIN, 0);
        request.writeString(5, "Bob");
        NetworkClient.writeFrame(toServer, request.toByteArray());
        request = NetworkClient.request(NetworkClient.SIT, 2);
        request.writeInt(3, 2);
        NetworkClient.writeFrame(toServer, request.toByteArray());

        GameEvent start = await(2, 12);
        assertEquals(2, start.savedGame.players.length);
        assertEquals("Bob", start.deck.playerData[1].profile.name);

        byte[] e2e4 = move(12, 28);
        NetworkClient.send(2, e2e4, 1);
        GameEvent atBob;
        do {
            atBob = NetworkClient.decode(NetworkClient.readFrame(fromServer));
        } while (atBob.type != 27);
        assertArrayEquals(e2e4, atBob.cards);
        assertEquals(new Integer(1), atBob.placeNumber);

        byte[] e7e5 = move(52, 36);
        request = NetworkClient.request(NetworkClient.MOVE, 2);
        request.writeBytes(4, e7e5);
        NetworkClient.writeFrame(toServer, request.toByteArray());
        assertArrayEquals(e2e4, await(2, 27).cards);
        GameEvent atAnn = await(2, 27);
        assertArrayEquals(e7e5, atAnn.cards);
        assertEquals(new Integer(2), atAnn.placeNumber);
        bob.close();
    }

    /** A MoveMessage of type 1 with a plain ply, as MidletGameLogic.sendMove writes it. */
    private static byte[] move(int from, int to) {
        ProtoWriter ply = ProtoWriter.create();
        ply.writeInt(1, 0);
        ply.writeInt(2, from);
        ply.writeInt(3, to);
        ply.writeBool(4, false);
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, 1);
        w.writeBytes(2, ply.toByteArray());
        return w.toByteArray();
    }

    private static GameEvent await(long table, int type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end;) {
            GameEvent e = NetworkClient.pollEvent(table);
            if (e == null) {
                Thread.sleep(10);
            } else if (e.type == type) {
                return e;
            }
        }
        throw new AssertionError("no event " + type + " at table " + table);
    }
}
