package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

import gameserver.GameServer;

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
    public void withTheServerDownTheAppSaysItCannotConnectAndKeepsRunning() throws Exception {
        GameServer down = new GameServer(new Properties());
        String address = "127.0.0.1:" + down.start();
        down.stop();
        start(address);
        waitFor(() -> ScreenManager2.currentWindow() instanceof DialogWindow);
        assertEquals("Error", Localizer.localizeText(ScreenManager2.currentWindow().title));
        tap(button("OK"));
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        assertFalse(activity.isFinishing());
    }
}
