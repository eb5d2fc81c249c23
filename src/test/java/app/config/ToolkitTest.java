/*
 * Exercises the app's own toolkit through the Driver base: touch and key input on the running
 * lobby, how a grid and a label measure, the window stack and its ticks, token-based texts, and
 * settings that survive a reload. The first and last tests call start() to bring the app up, then
 * act on it through Driver's tap, touch, key and waitFor helpers. The other tests build widgets or
 * call the static ScreenManager2, Localizer and Preferences directly. The window-stack test calls
 * ScreenManager2.reset() first because that stack is static state shared by every test.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

/** The toolkit's rules that the jobs rest on. */
public class ToolkitTest extends Driver {
    @Test
    public void aTouchActsWhenMostOfTheFingerIsOnAButtonAndItIsLetGoThere() throws Exception {
        start();
        waitFor(() -> button("Standard") != null); // the server's tables are listed above the buttons
        Button2 server = button("Server");
        // The relative position plus the bounds' top and left give the button's top-left corner in
        // the coordinates that tap and touch take.
        int top = server.getRelativeY(null) + server.bounds.top();
        int left = server.getRelativeX(null) + server.bounds.left();
        // A tap one pixel left of the edge must leave the lobby showing, so the tab index is still
        // LobbyScreen.ID.
        tap(left - 1, top + 10); // half of the finger, or less, on it
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        // The press starts inside the button, but the move and release happen 30 pixels above its
        // top.
        touch(MotionEvent.ACTION_DOWN, left + 20, top + 10);
        touch(MotionEvent.ACTION_MOVE, left + 20, top - 30); // slid off: no click
        touch(MotionEvent.ACTION_UP, left + 20, top - 30);
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        // Two pixels inside the left edge is enough of the finger for the press and release to
        // count, so the host dialog opens; one pixel outside was not.
        tap(left + 2, top + 10);
        assertEquals(LobbyScreen.HOST_DIALOG_ID, ScreenManager2.currentWindow().getTabIndex());

        // Back closes the host dialog and returns to the lobby, where the key-driven focus then
        // walks right.
        key(KeyEvent.KEYCODE_BACK);
        for (int i = 0; i < 3; i++) {
            key(KeyEvent.KEYCODE_DPAD_RIGHT); // the focus goes from the first table over Server to the next button
        }
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Rate the app", Localizer.localizeText(ScreenManager2.currentWindow().title));
    }

    @Test
    public void aGridSizesItsColumnsByPixelsPercentContentAndShare() {
        Panel[] cells = new Panel[4];
        // Column specs: 50 is fixed pixels; -25 is 25% of 400, which is 100; -201 fits the
        // 30-pixel-wide content; -200 takes what is left. That gives left edges 0, 50, 150 and
        // 180. The row spec -201 fits the tallest cell, whose height is 10 + 3 = 13.
        Layout grid = new Layout(new int[] {50, -25, -201, -200}, new int[] {-201});
        for (int i = 0; i < 4; i++) {
            cells[i] = new Panel();
            cells[i].setLayoutSize(30, 10 + i);
            grid.placeChild(cells[i], i, 0);
        }
        // Each measure spec is a size ORed with a mode flag: exactly 400 wide, and at most 100
        // high.
        grid.measure(400 | Widget.MeasureSpec.EXACTLY, 100 | Widget.MeasureSpec.AT_MOST);
        grid.setBounds(0, 0, 400, grid.measuredHeight);
        assertEquals(13, grid.measuredHeight);
        assertEquals(0, cells[0].bounds.left());
        assertEquals(50, cells[1].bounds.left());
        assertEquals(150, cells[2].bounds.left());
        assertEquals(180, cells[3].bounds.left());

        Label label = new Label("one two\nthree", ActionListener2.defaultFont(), false);
        // The width limit is that of "one tw", so "one two" cannot fit and breaks after "one". The
        // newline starts "three", which gives three lines of the font's height.
        label.measure(ActionListener2.defaultFont().stringWidth("one tw") | Widget.MeasureSpec.AT_MOST,
                Widget.MeasureSpec.UNSPECIFIED);
        assertEquals(3 * ActionListener2.defaultFont().getHeight(), label.measuredHeight);
    }

    @Test
    public void theWindowStackPushesSubstitutesClosesAndTicksByItsRules() {
        ScreenManager2.reset();
        final int[] ticks = new int[3];
        ActionControl[] windows = new ActionControl[3];
        for (int i = 0; i < 3; i++) {
            final int n = i;
            windows[i] = new ActionControl(0, 0, "") {
                @Override
                protected void onTick(int millis) {
                    ticks[n] += millis;
                }
            };
            windows[i].setTabIndex(200 + i);
        }
        ScreenManager2.showPanel(windows[0], false, ScreenManager2.DEFAULT_FLAGS, false);
        ScreenManager2.showPanel(windows[1], false, ScreenManager2.DEFAULT_FLAGS, false);
        ScreenManager2.tick(10);
        // Window 1 was shown with false as the last argument, and window 0 ticked along with it.
        // Window 2 is shown with true, and after that only window 2 takes the next tick, which
        // gives totals of 10, 10 and 5.
        ScreenManager2.showPanel(windows[2], false, ScreenManager2.DEFAULT_FLAGS, true);
        ScreenManager2.tick(5);
        assertEquals(10, ticks[0]);
        assertEquals(10, ticks[1]);
        assertEquals(5, ticks[2]);

        ScreenManager2.closeTo(109, true); // no window of the id: none closes
        assertSame(windows[2], ScreenManager2.currentWindow());
        // Closing down to id 201 leaves window 1 on top, and window 202 can no longer be found.
        ScreenManager2.closeTo(201, false);
        assertSame(windows[1], ScreenManager2.currentWindow());
        assertNull(ScreenManager2.findScreen(202));
        // Showing by id 200 brings window 0 back on top. Window 1 stays findable on the stack but
        // loses its ENABLED flag.
        ScreenManager2.showPanel(200, true, 32, false);
        assertSame(windows[0], ScreenManager2.currentWindow());
        assertFalse(windows[1].hasFlag(Widget.ENABLED));
        assertSame(windows[1], ScreenManager2.findScreen(201));
    }

    @Test
    public void textsComeFromTheTableTokenByToken() {
        // Each token that begins with an underscore is replaced from the text table, even between
        // newlines: "_won" becomes "wins".
        assertEquals("\nGame over!\nann wins!", Localizer.localizeText("\n_gameover!\nann _won!"));
        // A token the table lacks, such as "_zz", and a lone underscore are kept exactly as
        // written.
        assertEquals("Spectator came: bob _zz _", Localizer.localizeText("_spectcomeup: bob _zz _"));
        // The "_game" argument is itself looked up as "Game" before it is placed into the
        // template.
        assertEquals("The tournament starts in Game", Localizer.localize("_tournamentwillstart", new String[] {"_game"}, true));
    }

    @Test
    public void settingsOutliveTheStartAndOtherVersionsReadAsEmpty() throws Exception {
        start();
        Preferences.getInstance().set("confirmmove", Boolean.TRUE);
        Preferences.flush();
        // Flushing and then reloading makes the read below come from the store, not from memory.
        Preferences.reload();
        assertTrue(Preferences.readBoolean(Preferences.defaultStore, "1.0.0", "confirmmove", false, false));
        // Under another version the store reads as empty, so the false default comes back.
        assertFalse(Preferences.readBoolean(Preferences.defaultStore, "2.0.0", "confirmmove", false, true));
    }
}
