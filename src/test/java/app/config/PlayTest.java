/*
 * UI tests of the chess table. Each test starts the app through Driver.start, opens a table from
 * the lobby by its button, and uses an OtherPlayer connection on the server's port as the opponent
 * or as an extra player. serverSettings defines six tables, and their names are what open taps.
 * The helpers tap board squares at pixel positions computed from BoardOverlay and TableCanvas
 * geometry, read the board as text from Launcher.describe, and wait on conditions because the
 * server's replies arrive asynchronously. Any opponent is closed after each test.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.IOException;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

/** The jobs of playing at a table, with the other player of the launcher sitting opposite. */
public class PlayTest extends Driver {
    /**
     * Set by open to the TableCanvas on top; the helpers read table.screen state and square
     * coordinates from it.
     */
    private TableCanvas table;
    /**
     * Created by play or directly by a test, and closed in otherLeaves after every test that made
     * one.
     */
    private OtherPlayer other;

    @Override
    protected Properties serverSettings() {
        Properties settings = new Properties();
        // Each entry is a name followed by semicolon-separated key=value options. Blitz's
        // partytime of 2500 is the clock value that the timeout test expects to see.
        String[] tables = {"Standard;chesstype=1;partytime=600000", "Chess960;chesstype=2;partytime=600000",
                "Blitz;chesstype=1;partytime=2500", "Match;chesstype=1;partytime=600000;winningscore=2",
                "Cup;chesstype=1;partytime=600000;kind=1;startdelay=60000",
                "Buyin;chesstype=1;partytime=600000;buyincash=50;buyinstack=1000"};
        for (int i = 0; i < tables.length; i++) {
            // The keys start at table.1, so the array index is shifted by one.
            settings.setProperty("table." + (i + 1), tables[i]);
        }
        settings.setProperty("seed", "1"); // the first Chess960 start: NBQRBKNR
        return settings;
    }

    @After
    public void otherLeaves() throws IOException {
        // Null when a test never seats an opponent, as in the buy-in and countdown test.
        if (other != null) {
            other.close();
        }
    }

    @Test
    public void aSeatIsTakenWithItsButtonLeftByStandingUpAndTheTableIsLeftForReal() throws Exception {
        start();
        open("Standard");
        // Taps seat 1's button; the wait that follows checks that the user's name now shows at
        // place 1.
        tap(button("1.Sit down"));
        waitFor(() -> user().equals(table.screen.placeAt(1).name));
        // Standing up must empty place 1 and bring the seat button back.
        menu("Stand up");
        waitFor(() -> table.screen.placeAt(1).isEmpty() && button("1.Sit down") != null);
        play(1); // the user takes black: the board turns, black at the bottom
        // play(1) seats the other player at place 1, so the user ends up at place 2.
        assertEquals(user(), table.screen.placeAt(2).name);
        // Samples the centre of column 0, row 7 of the drawn board (7.5 squares below boardY,
        // under the table's top padding); the mask drops the alpha byte before the colour is
        // compared.
        assertEquals(0x202020, screenshot().getPixel(BoardOverlay.boardX + BoardOverlay.squareSize / 2,
                table.paddingTop + BoardOverlay.boardY + BoardOverlay.squareSize * 15 / 2) & 0xFFFFFF);
        // act(2) makes the other player resign; the scholar's mate test shows "Other resigned!"
        // after the same call.
        other.act(2);
        gameOver();
        tap(button("OK"));
        waitFor(() -> button("1.Sit down") != null); // both seats free
        // Leaving must return to the lobby and empty ScreenRegistry's list of tables.
        tap(button("3.Leave table"));
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        assertTrue(ScreenRegistry.tables().isEmpty());
        open("Standard"); // the server let the user go: joined again, the seats are free
        waitFor(() -> button("1.Sit down") != null);
        assertTrue(table.screen.placeAt(2).isEmpty());
    }

    @Test
    public void movesGoByTouchWithTheirConfirmationAndByKeysIllegalOnesAreRefused() throws Exception {
        start();
        // With confirmmove on, a legal move is only applied once the "2.Confirm move" button is
        // tapped.
        preference("confirmmove", true);
        open("Standard");
        // The other player takes place 2, so the user plays white and moves first.
        play(2);
        tapSquare("a2");
        int edge = BoardOverlay.boardX + BoardOverlay.boardSize; // column 8 of rank 3: once a4, the next square
        // The y lies 5 pixels inside rank 3's row but the x lies past the board, so neither this
        // tap nor the select key that follows may start a move; the absent confirm button checks
        // that.
        tap(edge, table.paddingTop + table.squareY(5, false) + 5);
        keys(KeyEvent.KEYCODE_DPAD_CENTER); // the select key acts on the cursor's square
        assertNull(button("2.Confirm move"));
        // A pawn cannot go from e2 to e5, so no confirmation appears and the board stays as it
        // was.
        move("e2e5");
        assertNull(button("2.Confirm move"));
        // substring(45) starts at rank 3, because each rank takes 9 characters (8 squares plus
        // '/') and (8 - 3) × 9 = 45, so this is ranks 3, 2 and 1 unchanged.
        assertEquals("......../PPPPPPPP/RNBQKBNR", board().substring(45));
        move("e2e4");
        // The pawn stays on e2 until the move is confirmed.
        assertEquals('P', at("e2"));
        tap(button("2.Confirm move"));
        assertEquals('P', at("e4"));
        move("d2d4"); // not the user's turn
        assertEquals('P', at("d2"));
        otherMoves("e7e5");
        // Two DPAD_CENTER presses pick a from-square and a to-square; the N found on f3 afterwards
        // shows that they were g1 and f3. Each key waits for the cursor to finish moving.
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        // Navigating by keys leaves the cursor visible.
        assertFalse(table.cursor.cursorHidden);
        tap(button("2.Confirm move"));
        assertEquals('N', at("f3"));
    }

    @Test
    public void scholarsMateShowsOnBothBoardsAndInTheChatAndEndsTheGameAsEveryGameEnds() throws Exception {
        start();
        open("Standard");
        play(2);
        // Scholar's mate: the even indices are the user's white moves and the odd ones are the
        // other player's replies.
        String[] moves = {"e2e4", "e7e5", "d1h5", "b8c6", "f1c4", "g8f6", "h5f7"};
        for (int i = 0; i < moves.length; i++) {
            if (i % 2 == 0) {
                move(moves[i]);
            } else {
                otherMoves(moves[i]);
            }
        }
        assertTrue(gameOver().contains("Game over! " + user() + " wins!"));
        // The chat records the mating move in its own notation, numbered as move 4.
        assertTrue(chat().contains("4. " + user() + ": Qh5 X f7#"));
        assertTrue(chat().contains(user() + ": Checkmate!"));
        // Reads the other player's own game model to check that the mate reached that board as
        // well.
        PieceCode f7 = other.game.board.pieceAt(new Square(53), null); // on the other player's board
        assertTrue(f7.kind == 1 && f7.colour == 0);
        tap(button("OK"));
        play(2); // ready for the next game, whose end shows too
        // act(2) here ends the second game with the other player resigning.
        other.act(2);
        assertTrue(gameOver().contains("Other resigned!"));
    }

    @Test
    public void aPawnIsPromotedThroughTheDialogOrToAQueenAtOnceKingsCastleOnBothSidesAndTakeEnPassant() throws Exception {
        start();
        open("Standard");
        play(2);
        // The white pawn captures its way from a2 to b7 while black's knight leaves b8, so b7b8
        // becomes a promotion onto an empty square.
        String[] promotion = {"a2a4", "b7b5", "a4b5", "a7a6", "b5a6", "c8b7", "a6b7", "b8c6"};
        playMoves(promotion);
        move("b7b8");
        waitFor(() -> ScreenManager2.currentWindow() instanceof TransformDialog);
        // In that order child 2 is the knight, and the wait for 'N' on b8 confirms the choice.
        tap(find(ScreenManager2.currentWindow(), Stack.class).content.getChild(2)); // queen, rook, knight, bishop
        waitFor(() -> at("b8") == 'N');
        // Includes d7d5 answered by e5d6, an en passant capture, and ends with e1g1, kingside
        // castling once f1 and g1 are clear.
        playMoves("h7h6", "e2e4", "h6h5", "e4e5", "d7d5", "e5d6", "h5h4", "g1f3", "g7g6", "f1c4", "g6g5", "e1g1");
        // En passant removed the black pawn that had stopped on d5.
        assertEquals('.', at("d5"));
        // Rank 1 starts at index 7 × 9 = 63; the rook is now on f1 and the king on g1.
        assertEquals("RNBQ.RK.", board().substring(63));

        other.act(2);
        gameOver();
        tap(button("OK"));
        // autoqueen is set before the next game, which then promotes without the dialog.
        preference("autoqueen", true);
        waitFor(() -> button("1.Sit down") != null); // both seats free
        // The table is left and joined again so the second round starts from the opening position.
        tap(button("3.Leave table"));
        open("Standard");
        play(2);
        playMoves(promotion);
        move("b7b8");
        waitFor(() -> at("b8") == 'Q');
        // Clears b1, c1 and d1 for queenside castling: the knight goes to c3, d4 lets the bishop
        // reach f4, the queen moves to d2, and then e1c1.
        playMoves("h7h6", "b1c3", "h6h5", "d2d4", "h5h4", "c1f4", "g7g6", "d1d2", "g6g5", "e1c1");
        // Rank 1 after long castling: king on c1, rook on d1.
        assertEquals("..KR.BNR", board().substring(63));
    }

    @Test
    public void aDrawIsDeclinedThenOfferedAndAcceptedAPlayerResignsAndTheClockRunsOut() throws Exception {
        start();
        open("Standard");
        play(2);
        // act(3) has the other player offer a draw, which the user turns down with No.
        other.act(3);
        answer("No");
        waitFor(() -> chat().contains(user() + " declined the draw"));
        menu("Offer a draw");
        // The user's own offer needs a Yes before it is sent.
        answer("Yes");
        waitFor(() -> chat().contains(user() + ": offers a draw"));
        // act(4) is the other player's refusal, as the chat line awaited next shows.
        other.act(4);
        waitFor(() -> chat().contains("Other declined the draw"));
        // A second offer, accepted this time, ends the game as a draw.
        other.act(3);
        answer("Yes");
        assertTrue(gameOver().contains("Draw"));
        tap(button("OK"));

        play(2);
        menu("Resign");
        answer("Yes");
        assertTrue(gameOver().contains(user() + " resigned!"));
        tap(button("OK"));

        // Pound leaves the table; open then waits for the Blitz button in the lobby.
        key(KeyEvent.KEYCODE_POUND);
        open("Blitz");
        play(2);
        // Waits more than a second of Blitz's 2500 so that the running clock has visibly dropped.
        Thread.sleep(1200);
        // After play(2) the user is white at place 1 and is to move, so only place 1's waitTime
        // goes down.
        waitFor(() -> table.screen.placeAt(1).waitTime < 2000);
        assertEquals(2500, table.screen.placeAt(2).waitTime); // only the clock of the side to move runs
        // If nothing is played, the user's clock runs out and the game ends on time.
        assertTrue(gameOver().contains("Time is up: " + user()));
    }

    @Test
    public void aMatchKeepsTheScoreAndEndsAtTheWinningScore() throws Exception {
        start();
        open("Match");
        // The Match table has winningscore=2, so the match ends after two wins.
        play(2);
        // The first game ends with the other player resigning, and a dialog shows the running
        // score.
        other.act(2);
        answer("OK"); // the running score
        assertTrue(chat().contains("Other resigned!"));
        waitFor(() -> table.screen.isGameActive());
        // The next game carries number 2 in the match record.
        assertEquals(2, table.screen.matchRecord.gameNumber);
        other.act(2);
        // The final text holds both names, the scores and the winner of the match.
        assertTrue(gameOver().contains(user() + " Other 1 0 2 0 " + user() + " wins the match!"));
    }

    @Test
    public void aSpectatorSeesTheGameSoFarAndItsNextMoves() throws Exception {
        start();
        // Two extra connections sit at table 1, places 1 and 2, before the user opens it, so the
        // user joins as a spectator.
        other = new OtherPlayer(port, "Other");
        OtherPlayer second = new OtherPlayer(port, "Second");
        other.sit(1, 1);
        second.sit(1, 2);
        // A move made before the user arrives must still show, taken from the state sent on
        // joining.
        moves(other, "e2e4");
        open("Standard");
        waitFor(() -> at("e4") == 'P');
        moves(second, "e7e5");
        waitFor(() -> at("e5") == 'p');
        // For a spectator, the chat shows the move as from-square and to-square.
        assertTrue(chat().contains("1. Second: e7 - e5"));
        assertTrue(table.screen.isSpectating() && table.screen.isMyColorWhite());
        // The leave button here is numbered 2, not 3 as at the free table in the first test.
        assertTrue(button("2.Leave table") != null);
        // second is not held in the field other, so otherLeaves would not close it and the test
        // closes it itself.
        second.close();
    }

    @Test
    public void chess960StartsShuffledAndAsksWhichKingMoveIsMeant() throws Exception {
        start();
        open("Chess960");
        play(2);
        // The seed setting fixes the shuffle, so rank 1 is known in advance.
        assertEquals("NBQRBKNR", board().substring(63));
        playMoves("g1h3", "a7a6");
        // With g1 cleared, the king's step to g1 is also where kingside castling would put it; Yes
        // chooses castling, which brings the h1 rook to f1.
        move("f1g1");
        answer("Yes");
        waitFor(() -> at("f1") == 'R');
        assertEquals("NBQRBRK.", board().substring(63));
    }

    @Test
    public void theMenuInvitesShowsThePlayersAndOpensTheChatAndTheGameProperties() throws Exception {
        start();
        open("Standard");
        other = new OtherPlayer(port, "Other");
        other.sit(1, 0); // watches
        waitFor(() -> chat().contains("Spectator came: Other"));
        menu("Invite players");
        // Tapping the name sends the invitation, and the other player accepts by sitting at place
        // 2.
        tap(button("Other"));
        other.sit(1, 2);
        waitFor(() -> chat().contains("Other accepted the invitation"));
        // Dismisses the dialog that follows the acceptance.
        answer("OK");
        menu("Players in game");
        // The description is also the assertion message, so a failure shows the whole screen.
        assertTrue(Launcher.describe(), Launcher.describe().contains("\"Players in game\": [Other] [OK]")); // once, though Other watched
        back();
        menu("Send message");
        // Each menu item opens its own window, and Back must return to the very same table canvas.
        assertEquals(ChatWindow.ID, ScreenManager2.currentWindow().getTabIndex());
        back();
        menu("Game properties");
        assertEquals(TableScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        back();
        assertEquals(table, ScreenManager2.currentWindow());
    }

    @Test
    public void theBuyInDealAndTheTournamentCountdownShowWhenTheServerSendsThem() throws Exception {
        start();
        open("Buyin");
        // Sitting at the buy-in table brings up the deal dialog with the buyinstack and buyincash
        // values.
        tap(button("1.Sit down"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof DealDialog);
        assertTrue(Launcher.describe().contains("Buy-in: 1000 for 50"));
        back();
        key(KeyEvent.KEYCODE_POUND);
        open("Cup");
        // Only the prefix is checked, since the remaining time changes while the test runs.
        assertTrue(Launcher.describe(), Launcher.describe().contains("Cup The tournament starts in "));
    }

    @Test
    public void aMoveMessageWithoutItsKindOrOutOfTurnChangesNothing() throws Exception {
        start();
        open("Standard");
        play(2);
        moves(other, "e2e4"); // black plays a white move while white is to move: dropped
        // The sleep and settle give a move that was wrongly applied time to show on the board.
        Thread.sleep(300);
        settle();
        assertEquals('P', at("e2"));
        // handleMove is called directly with hand-built bytes, without the network.
        assertThrows(ProtoException.class, () -> table.screen.handleMove(new byte[] {0x18, 1}, 2)); // no field 1
    }

    /** The game-over dialog, on top: what it says. */
    private static String gameOver() throws InterruptedException {
        // The assertion after the wait makes a timeout fail here instead of in the caller's text
        // check; the whole screen description is returned.
        waitFor(() -> ScreenManager2.currentWindow() instanceof GameOverDialog);
        assertTrue(ScreenManager2.currentWindow() instanceof GameOverDialog);
        return Launcher.describe();
    }

    private static String user() {
        return Session.getUserName();
    }

    /**
     * Waits for the lobby button, taps it, and keeps the TableCanvas that opens in table for the
     * other helpers.
     */
    private void open(String name) throws InterruptedException {
        waitFor(() -> button(name) != null);
        tap(button(name));
        waitFor(() -> ScreenManager2.currentWindow() instanceof TableCanvas);
        table = (TableCanvas) ScreenManager2.currentWindow();
    }

    /** The other player sits on the place, the user on the other one with its seat button, and the party starts. */
    private void play(int place) throws Exception {
        // An opponent already made earlier in the test is reused for later games.
        if (other == null) {
            other = new OtherPlayer(port, "Other");
        }
        waitFor(() -> button("1.Sit down") != null); // both seats free, as at a game's end
        // Seats the other player at the open table, by its id, through the server.
        other.sit(table.screen.tableInfo.id, place);
        // When the other player takes place 2 the user takes white with "1.Play white"; otherwise
        // the user takes black.
        String label = place == 2 ? "1.Play white" : "1.Play black";
        waitFor(() -> button(label) != null);
        tap(button(label));
        // The game counts as started once it is active and place 1 is marked reserved.
        waitFor(() -> table.screen.isGameActive() && table.screen.placeAt(1).reserved);
    }

    /** The user's moves and the other player's, in turn. */
    private void playMoves(String... moves) throws Exception {
        for (String move : moves) {
            // Whose turn it is decides who plays each move, so a list of alternating moves works
            // for either colour.
            if (table.screen.isOwnTurn()) {
                move(move);
            } else {
                otherMoves(move);
            }
            // Waits until the target square is occupied, which holds for a plain move, a capture,
            // en passant and castling alike.
            waitFor(() -> at(move.substring(2, 4)) != '.');
        }
    }

    private void otherMoves(String move) throws Exception {
        moves(other, move);
        // Waits for the turn to come back so the user's next move is not refused as out of turn.
        waitFor(() -> table.screen.isOwnTurn());
    }

    /** The player's move, once the player has the board where it is legal. */
    private static void moves(OtherPlayer player, String move) throws Exception {
        // player.move returns false until its board allows the move; it is tried up to 100 times
        // with a settle between tries, and the helper then returns quietly even if no try
        // succeeded.
        for (int i = 0; i < 100 && !player.move(move); i++) {
            settle();
        }
    }

    private void move(String move) throws InterruptedException {
        // A move is two taps: the from-square, then the to-square.
        tapSquare(move.substring(0, 2));
        tapSquare(move.substring(2, 4));
    }

    private void tapSquare(String square) throws InterruptedException {
        // Windows are laid out first so squareX and squareY use the current geometry. The file
        // letter gives column 0 to 7 and '8' minus the rank gives the row, so e2 is column 4, row
        // 6, tapped at the centre of the square.
        Dispatcher.layoutWindows();
        int half = BoardOverlay.squareSize / 2;
        tap(table.squareX(square.charAt(0) - 'a', false) + half,
                table.paddingTop + table.squareY('8' - square.charAt(1), false) + half);
    }

    private void keys(int... codes) throws InterruptedException {
        for (int code : codes) {
            key(code);
            // The pause and the settle after each key keep the next key from arriving while the
            // cursor is still moving.
            Thread.sleep(300); // the cursor slides
            settle();
        }
    }

    /** The menu of the table (the OK soft key), and its item. */
    private void menu(String item) throws InterruptedException {
        // Only works on the table, where OK opens the menu and the second tap picks the item.
        tap(button("OK"));
        tap(button(item));
    }

    private void answer(String button) throws InterruptedException {
        // Waits for a dialog that holds this button, because dialogs open in answer to server
        // messages.
        waitFor(() -> ScreenManager2.currentWindow() instanceof DialogWindow && button(button) != null);
        tap(button(button));
    }

    private void back() throws InterruptedException {
        key(KeyEvent.KEYCODE_BACK);
    }

    private char at(String square) {
        // The index is row × 9 + column, because each rank takes 8 squares plus '/'; for e2 that
        // is 6 × 9 + 4 = 58.
        return board().charAt(('8' - square.charAt(1)) * 9 + square.charAt(0) - 'a');
    }

    /** The user's board from rank 8, FEN letters, '/' between the ranks. */
    private String board() {
        String text = Launcher.describe();
        // Takes the 71 characters after "board: ": 8 ranks of 8 squares plus 7 slashes.
        return text.substring(text.indexOf("board: ") + 7, text.indexOf("board: ") + 7 + 71);
    }

    private String chat() {
        // Finds the ChatPanel inside the table and returns its model's lines as one string for
        // contains checks.
        return find(table, ChatPanel.class).view.model.lines.toString();
    }
}
