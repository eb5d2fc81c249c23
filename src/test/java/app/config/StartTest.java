/*
 * Robolectric tests of startup and the app lifecycle, run through Driver. They check that the
 * lobby is drawn on an LCDUI Canvas, that the started MidletService posts its foreground
 * notification, and that taps and keys reach a dialog's text field. They also check that pausing,
 * resuming and destroying the activity stop and restart the Dispatcher, stop the service and clear
 * the run flag, and that a URL the MIDlet opens arrives as an Android view intent.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletService;
import com.valvoro.client.android.app.R;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The jobs of the start: the app runs, input reaches its widgets, it follows the activity, it opens URLs. */
public class StartTest extends Driver {
    @Test
    public void startShowsTheLobbyOnTheCanvasAndTheServiceNotification() throws Exception {
        start();
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        // The MIDlet's Display shows a Canvas, on which the app draws its own windows.
        assertTrue(Display.getDisplay(activity.getMIDlet()).getCurrent() instanceof javax.microedition.lcdui.Canvas);
        Bitmap screen = screenshot();
        // getPixel returns ARGB, so each expected colour gets full alpha added; one pixel is
        // sampled in the title bar and one in the body.
        assertEquals(0xFF000000 | DialogStyle.TITLE_BAR_COLOR, screen.getPixel(470, 5));
        assertEquals(0xFF000000 | DialogStyle.SCREEN_COLOR, screen.getPixel(240, 400));

        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MidletService.class.getName(), service.getComponent().getClassName());
        // The recorded intent only describes the start request, so the service is built from it to
        // read its foreground notification.
        MidletService running = Robolectric.buildService(MidletService.class, service).create().get();
        Notification notification = shadowOf(running).getLastForegroundNotification();
        assertEquals("Table Chess", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void tapsKeysAndBackReachTheWidgetsAndTheTopScreen() throws Exception {
        start();
        String address = Preferences.getHost();
        tap(button("Server"));
        assertEquals(LobbyScreen.HOST_DIALOG_ID, ScreenManager2.currentWindow().getTabIndex());
        // Types 1 and 2, deletes the 2, then types 7, so the host gains "17".
        key(KeyEvent.KEYCODE_1);
        key(KeyEvent.KEYCODE_2);
        key(KeyEvent.KEYCODE_DEL);
        key(KeyEvent.KEYCODE_7);
        tap(button("OK"));
        assertEquals(address + "17", Preferences.getHost());
        waitFor(() -> ScreenManager2.currentWindow() instanceof DialogWindow); // no server there
        tap(button("OK"));
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());

        tap(button("Server"));
        key(KeyEvent.KEYCODE_9);
        key(KeyEvent.KEYCODE_BACK); // the dialog's Back: the address stays
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
        assertEquals(address + "17", Preferences.getHost());
        key(KeyEvent.KEYCODE_BACK); // the lobby's Back ends the app
        waitFor(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMidletFollowsTheActivity() throws Exception {
        start();
        Object midlet = activity.getMIDlet();
        // Pausing the activity pauses the MIDlet, which stops the Dispatcher's ticks; resuming
        // starts them again.
        controller.pause();
        assertFalse(Dispatcher.isTicking());
        controller.resume();
        settle();
        assertTrue(Dispatcher.isTicking());
        // Resuming keeps the same MIDlet instance instead of making a new one.
        assertSame(midlet, activity.getMIDlet());

        activity.finish();
        // Destroying after finish releases the MIDlet, stops the service and clears appRunning in
        // the AppRunChecker preferences.
        controller.pause().stop().destroy();
        assertNull(activity.getMIDlet());
        assertFalse(Dispatcher.isTicking());
        assertEquals(MidletService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.getSharedPreferences("AppRunChecker", 0).getBoolean("appRunning", true));

        // launched again while the process lives, the app starts anew
        activity = Robolectric.buildActivity(J2ABMIDletActivity.class).setup().get();
        // The MIDlet is made asynchronously after setup, hence the wait; the new launch sets
        // appRunning again.
        waitFor(() -> activity.getMIDlet() != null);
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("AppRunChecker", 0).getBoolean("appRunning", false));
    }

    @Test
    public void aUrlTheMidletOpensReachesAndroid() throws Exception {
        start();
        // Yes in the rate dialog makes the MIDlet open the market URL.
        tap(button("Rate the app"));
        tap(button("Yes"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.getMarketUrl(), view.getDataString());
        // Opening the URL leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
