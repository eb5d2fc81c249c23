/*
 * Drives the running app against the test server through its screens. The tests cover a guest
 * login that fills the lobby, a table screenshot checked square by square with the seats, clocks
 * and chat, moving between the lobby and open tables by keys and swipes, and the error path once
 * the server stops. Each test calls start() itself, and OtherPlayer clients sit at table 1 where
 * players are needed.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import org.junit.Test;

/** The jobs of connecting to the game server: the lobby, opening a table, moving between tables. */
public class TableTest extends Driver {
    @Test
    public void theAppLogsInAsAGuestAndTheLobbyListsTheServersTables() throws Exception {
        start();
        waitFor(() -> button("Chess960") != null);
        assertNotNull(button("Standard"));
        assertTrue(Session.isGuest());
    }

    @Test
    public void aTableOpensWithTheBoardThePiecesTheSeatsTheClocksAndTheChat() throws Exception {
        start();
        new OtherPlayer(port, "Ann").sit(1, 1);
        new OtherPlayer(port, "Bob").sit(1, 2);
        waitFor(() -> button("Standard") != null);
        tap(button("Standard"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof TableCanvas);
        TableCanvas table = (TableCanvas) ScreenManager2.currentWindow();
        // Waits for seat 1 to become reserved and seat 2 not, so the screenshot is taken only
        // after the clock events have reached the seats.
        waitFor(() -> table.screen.placeAt(1).reserved && !table.screen.placeAt(2).reserved); // the clocks' events
        Bitmap shot = screenshot();
        int top = table.paddingTop;
        // Strings run from rank 1 to rank 8 and from file a to h, and an empty string is an empty
        // rank. Rank 1 is drawn at the bottom, so y uses 7 - rank to find each square's centre.
        String[] ranks = {"RNBQKBNR", "PPPPPPPP", "", "", "", "", "pppppppp", "rnbqkbnr"};
        for (int rank = 0; rank < 8; rank++) {
            for (int file = 0; file < 8; file++) {
                char piece = file < ranks[rank].length() ? ranks[rank].charAt(file) : '.';
                int x = BoardOverlay.boardX + file * BoardOverlay.squareSize + BoardOverlay.squareSize / 2;
                int y = top + BoardOverlay.boardY + (7 - rank) * BoardOverlay.squareSize + BoardOverlay.squareSize / 2;
                // Knights are sampled 17 pixels right of the centre instead of at it. Empty
                // squares take 0x8B5A2B when rank plus file is even, as at a1 (0 + 0), and
                // 0xEED9B5 when it is odd.
                int color = shot.getPixel(x + (Character.toUpperCase(piece) == 'N' ? 17 : 0), y) & 0xFFFFFF;
                int expected = piece == '.' ? ((rank + file) % 2 == 0 ? 0x8B5A2B : 0xEED9B5)
                        : Character.isUpperCase(piece) ? 0xF5F5F0 : 0x202020;
                assertEquals("" + (char) ('a' + file) + (rank + 1), expected, color);
            }
        }
        assertEquals("Ann", table.screen.placeAt(1).name);
        assertEquals("Bob", table.screen.placeAt(2).name);
        // Both player rows must show a name in white or yellow and a timer in white.
        for (int y : new int[] {BoardOverlay.topPlayerY, BoardOverlay.bottomPlayerY}) {
            assertTrue(drawn(shot, BoardOverlay.playerNameX, top + y, BoardOverlay.playerNameWidth, 16, 0xFFFFFF, 0xFFFF00));
            assertTrue(drawn(shot, BoardOverlay.timerX, top + y, BoardOverlay.timerWidth, 16, 0xFFFFFF, 0xFFFFFF));
        }
        // White (Ann) is to move: her name, in yellow, stands below the board beside White's pieces
        int below = top + BoardOverlay.boardY + BoardOverlay.boardSize;
        // Yellow must appear somewhere in the band from the bottom of the board to the end of the
        // layout, and nowhere between the top and the board.
        assertTrue(drawn(shot, 0, below, GameConfig.SCREEN_WIDTH, top + GameConfig.LAYOUT_HEIGHT - below, 0xFFFF00, 0xFFFF00));
        assertFalse(drawn(shot, 0, top, GameConfig.SCREEN_WIDTH, BoardOverlay.boardY, 0xFFFF00, 0xFFFF00));
        // The chat must hold the separator line and show text in CHAT_COLOR_ALT inside its bounds,
        // placed by the view's offset on screen.
        ChatLog chat = find(table, ChatPanel.class).view;
        assertTrue(chat.model.lines.contains("----------"));
        assertTrue(drawn(shot, chat.getRelativeX(null) + chat.bounds.left(), chat.getRelativeY(null) + chat.bounds.top(),
                chat.bounds.width, chat.bounds.height, GameConfig.CHAT_COLOR_ALT, GameConfig.CHAT_COLOR_ALT));
    }

    @Test
    public void poundAndALeftSwipeGoToTheLobbyStarAndAVerticalSwipeSwitchTheOpenTables() throws Exception {
        start();
        waitFor(() -> button("Standard") != null);
        tap(button("Standard"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof TableCanvas);
        ActionControl standard = ScreenManager2.currentWindow();
        // Pound brings back the lobby and Chess960 opens a second table. Star then returns to the
        // same window object as the first table.
        key(KeyEvent.KEYCODE_POUND);
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        tap(button("Chess960"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof TableCanvas && ScreenManager2.currentWindow() != standard);
        ActionControl chess960 = ScreenManager2.currentWindow();
        key(KeyEvent.KEYCODE_STAR);
        assertSame(standard, ScreenManager2.currentWindow());
        // A drag of 40 pixels up and 10 across changes nothing. A 400-pixel drag down goes to the
        // other table and one up comes back, while a 300-pixel drag to the left opens the lobby.
        swipe(240, 600, 250, 560); // a short drag is no swipe
        assertSame(standard, ScreenManager2.currentWindow());
        swipe(240, 200, 240, 600);
        assertSame(chess960, ScreenManager2.currentWindow());
        swipe(240, 600, 240, 200);
        assertSame(standard, ScreenManager2.currentWindow());
        swipe(400, 300, 100, 320);
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        // Tapping an open table's button again returns its existing window, and the registry still
        // holds exactly the two tables.
        tap(button("Chess960")); // an open table comes back as it was
        assertSame(chess960, ScreenManager2.currentWindow());
        assertEquals(2, ScreenRegistry.tables().size());
    }

    /** Whether text of one of the colours is drawn in the area. */
    private static boolean drawn(Bitmap shot, int x, int y, int width, int height, int color, int other) {
        // Scans every pixel of the rectangle, ignoring alpha, and stops at the first that matches
        // either colour; passing one colour twice looks for that colour alone.
        for (int i = x; i < x + width; i++) {
            for (int j = y; j < y + height; j++) {
                int c = shot.getPixel(i, j) & 0xFFFFFF;
                if (c == color || c == other) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withTheServerDownTheAppSaysItCannotConnectListsNoTablesAndKeepsRunning() throws Exception {
        start();
        waitFor(() -> button("Standard") != null);
        // With the server stopped, connecting again from the Server dialog must end in an Error
        // dialog. Dismissing it leaves the lobby without the old tables, and the activity does not
        // finish.
        server.stop();
        tap(button("Server"));
        tap(button("OK")); // connects again, to the server that is down
        waitFor(() -> ScreenManager2.currentWindow() instanceof DialogWindow);
        assertEquals("Error", Localizer.localizeText(ScreenManager2.currentWindow().title));
        tap(button("OK"));
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        assertNull(button("Standard")); // the last server's tables are gone
        assertFalse(activity.isFinishing());
    }
}
