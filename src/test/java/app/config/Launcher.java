package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;


import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app as a user would (README, Start): the game server stand-in (its settings from the
 * file of the second argument, else its defaults), J2ABMIDletActivity on a 480x800 screen pointed
 * at it, then a script of user actions from a file or standard input, one a line:
 *   tap X Y | swipe X1 Y1 X2 Y2 | key NAME (up down left right fire back clear star pound 0-9)
 *   | type TEXT | wait MS | show | shot FILE.png | pref NAME on|off (confirmmove, autoqueen)
 * and what the other player at a table does, as a second client of the server:
 *   other sit PLACE [TABLE] (1 white, 2 black; the app's current table, else table 1)
 *   | other move e7e5 (or e7e8q) | other draw | other accept | other decline | other resign | other leave;
 *   other2 does the same as a second other player
 * It prints the current screen (id, title, texts; at a table its seats, clocks, board and chat)
 * whenever it changes and on show, and the intents the app starts; the app's own output goes to
 * target/launcher.log. A wrong line is reported and skipped.
 */
public class Launcher extends Driver {
    /**
     * This writes to the real standard output, not System.out, which main points at the log.
     */
    private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true);
    private String shown = "";
    private final java.util.Map<String, OtherPlayer> others = new java.util.HashMap<>();

    public static void main(String[] args) throws Exception {
        // No argument, or "-", reads the script from standard input.
        InputStream in = args.length > 0 && !args[0].equals("-") ? new FileInputStream(args[0]) : System.in;
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        in.transferTo(script);
        // JUnit creates the test itself, so the script and the settings file reach it as system
        // properties.
        System.setProperty("launcher.script", script.toString(StandardCharsets.UTF_8.name()));
        System.setProperty("launcher.server", args.length > 1 ? args[1] : "-");
        // The target directory must already exist.
        PrintStream log = new PrintStream(new FileOutputStream("target/launcher.log"), true);
        System.setOut(log);
        System.setErr(log);
        Result result = JUnitCore.runClasses(Launcher.class);
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true);
        for (int i = 0; i < result.getFailures().size(); i++) {
            out.println("launcher failed: " + result.getFailures().get(i).getTrace());
        }
        // Exit code 0 on success and 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Override
    protected Properties serverSettings() throws IOException {
        Properties settings = new Properties();
        String file = System.getProperty("launcher.server", "-");
        if (!file.equals("-")) {
            try (FileInputStream in = new FileInputStream(file)) {
                settings.load(in);
            }
        }
        return settings;
    }

    @Test
    public void run() throws Exception {
        start();
        report(false);
        // trim later drops a trailing \r, so scripts with CRLF line endings work.
        String[] lines = System.getProperty("launcher.script", "").split("\n");
        // The script stops early once the app has ended.
        for (int n = 0; n < lines.length && !activity.isFinishing(); n++) {
            String line = lines[n].trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            try {
                // The command is the first word. The whole line is passed on so that "type" keeps
                // its inner spaces.
                if (!perform(line.split("\\s+", 2)[0], line.split("\\s+"), line)) {
                    out.println("line " + (n + 1) + ": unknown command, skipped: " + line);
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("line " + (n + 1) + ": " + e.getMessage() + ", skipped: " + line);
            }
            settle();
            report(false);
        }
        out.println(activity.isFinishing() ? "the app has ended" : "end of script");
    }

    /** Does one line; false for an unknown command. */
    private boolean perform(String command, String[] words, String line) throws Exception {
        switch (command) {
        case "tap":
            onScreen(tap(number(words[1]), number(words[2])));
            return true;
        case "swipe":
            onScreen(swipe(number(words[1]), number(words[2]), number(words[3]), number(words[4])));
            return true;
        case "key":
            key(keyCode(words[1]));
            return true;
        case "type":
            KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                    .getEvents(line.substring(5).toCharArray());
            for (KeyEvent event : events) {
                activity.dispatchKeyEvent(event);
            }
            return true;
        case "wait":
            // Real time passes while the main looper is idled in 50 ms steps.
            for (long end = SystemClock.uptimeMillis() + number(words[1]); SystemClock.uptimeMillis() < end;) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            return true;
        case "other":
        case "other2":
            return other(words);
        case "pref":
            preference(words[1], words[2].equals("on"));
            return true;
        case "show":
            report(true);
            return true;
        case "shot":
            try (FileOutputStream file = new FileOutputStream(words[1])) {
                // PNG is lossless, so the quality value of 100 has no effect.
                screenshot().compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            out.println("screenshot " + words[1]);
            return true;
        default:
            return false;
        }
    }

    /** What the other player does. */
    private boolean other(String[] words) throws IOException {
        // Each other player connects on first use and is reused for the rest of the script.
        String name = words[0].equals("other") ? "Other" : "Other2";
        if (!others.containsKey(name)) {
            others.put(name, new OtherPlayer(port, name));
        }
        OtherPlayer other = others.get(name);
        switch (words[1]) {
        case "sit":
            BaseGameLogic table = ScreenRegistry.currentGame();
            // The table comes from the fourth word, else the app's open table, else table 1. The
            // place is the third word.
            other.sit(words.length > 3 ? number(words[3]) : table != null ? table.tableInfo.id : 1, number(words[2]));
            return true;
        case "move":
            if (!other.move(words[2])) {
                // Thrown so that the line is reported and skipped like any wrong line.
                throw new IllegalArgumentException("no legal ply " + words[2] + " of the other player");
            }
            return true;
        case "draw":
        case "decline":
        case "accept":
        case "resign":
            // Action codes: resign 2, draw 3, decline 4, accept 5.
            other.act(Arrays.asList("resign", "draw", "decline", "accept").indexOf(words[1]) + 2);
            return true;
        case "leave":
            other.leave();
            return true;
        default:
            return false;
        }
    }

    private static int number(String word) {
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + word);
        }
    }

    private static int keyCode(String name) {
        switch (name) {
        case "up":
            return KeyEvent.KEYCODE_DPAD_UP;
        case "down":
            return KeyEvent.KEYCODE_DPAD_DOWN;
        case "left":
            return KeyEvent.KEYCODE_DPAD_LEFT;
        case "right":
            return KeyEvent.KEYCODE_DPAD_RIGHT;
        case "fire":
            return KeyEvent.KEYCODE_DPAD_CENTER;
        case "back":
            return KeyEvent.KEYCODE_BACK;
        case "clear":
            return KeyEvent.KEYCODE_DEL;
        case "star":
            return KeyEvent.KEYCODE_STAR;
        case "pound":
            return KeyEvent.KEYCODE_POUND;
        default:
            if (name.length() == 1 && Character.isDigit(name.charAt(0))) {
                // Android's digit key codes are consecutive, so '7' is KEYCODE_0 + 7.
                return KeyEvent.KEYCODE_0 + name.charAt(0) - '0';
            }
            throw new IllegalArgumentException("no key " + name);
        }
    }

    private static void onScreen(boolean done) {
        if (!done) {
            throw new IllegalArgumentException("off the screen");
        }
    }

    private void report(boolean always) {
        // Drains every intent started since the last report.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                intent = shadowOf(activity).getNextStartedActivity()) {
            out.println("android starts " + intent.getAction() + " " + intent.getDataString());
        }
        String screen = Launcher.describe();
        // A screen is printed only when its text has changed, unless show asks for it.
        if (always || !screen.equals(shown)) {
            out.println(screen);
            shown = screen;
        }
    }

    /** The top window: its id, its title and the texts in it, in order. */
    static String describe() {
        ActionControl top = ScreenManager2.currentWindow();
        if (top == null) {
            return "screen: none";
        }
        // The window's tab index serves as its id.
        StringBuilder text = new StringBuilder("screen " + top.getTabIndex() + " \"" + Localizer.localizeText(top.title) + "\":");
        texts(top, text);
        if (top instanceof TableCanvas) {
            table(((TableCanvas) top).screen, text);
        }
        return text.toString();
    }

    /** An open table: its seats with their clocks, the board from rank 8 (FEN letters), the chat's lines. */
    private static void table(MidletGameLogic table, StringBuilder text) {
        for (int number = 1; number <= 2; number++) {
            // Place 1 is White and place 2 is Black.
            Place place = table.placeAt(number);
            text.append(number == 1 ? "\n  white: " : ", black: ").append(place.name.length() > 0 ? place.name : "(free)")
                    .append(' ').append(MoneyFormat.format(place.waitTime, new StringBuffer()));
        }
        for (int rank = 7; rank >= 0; rank--) {
            text.append(rank == 7 ? "\n  board: " : "/");
            for (int file = 0; file < 8; file++) {
                Board board = table.game.board;
                // The second argument counts rows from rank 8, so rank index 7 (rank 8) is row 0.
                // The board's own cursor is reused for each square.
                board.cursor.index = Board.squareIndex(file, 7 - rank);
                PieceCode piece = board.pieceAt(board.cursor, board.pieceFactory);
                // Same letters as in the FEN: upper case for White, lower case for colour 1.
                char c = piece == null ? '.' : "QKRPBN".charAt(piece.kind - 1);
                text.append(piece != null && piece.colour == 1 ? Character.toLowerCase(c) : c);
            }
        }
        ChatLog chat = find(table.view, ChatPanel.class).view;
        // A chat without a model adds no lines.
        for (int i = 0; chat.model != null && i < chat.model.lines.size(); i++) {
            text.append("\n  chat: ").append(chat.model.lines.elementAt(i));
        }
    }

    private static void texts(Widget widget, StringBuilder text) {
        // Each widget adds at most one text, and only a Group's children are walked, so a button
        // reports just its label.
        if (widget instanceof Button2) {
            text.append(" [").append(((Button2) widget).view.text).append(']');
        } else if (widget instanceof Label) {
            text.append(" ").append(((Label) widget).text.replace('\n', ' '));
        } else if (widget instanceof TextInput) {
            text.append(" <").append(((TextInput) widget).getText()).append('>');
        } else if (widget instanceof Group) {
            for (int i = 0; i < ((Group) widget).getChildCount(); i++) {
                texts(((Group) widget).getChild(i), text);
            }
        }
    }
}
