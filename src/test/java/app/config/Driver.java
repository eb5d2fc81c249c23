package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletTestRunner;
import com.valvoro.client.j2me.ShellMIDlet;

import gameserver.GameServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Runs the app as Robolectric launches it, on a 480x800 screen, and acts on it as a user does. */
@RunWith(MidletTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Driver {
    protected ActivityController<J2ABMIDletActivity> controller;
    protected J2ABMIDletActivity activity;

    /** The game server stand-in of start(), on a free port of 127.0.0.1. */
    protected GameServer server;
    protected int port;

    /** Starts the game server stand-in and launches the app pointed at it. */
    protected void start() throws Exception {
        // start returns the free port it listens on.
        server = new GameServer(serverSettings());
        port = server.start();
        start("127.0.0.1:" + port);
    }

    /** The stand-in's settings (GameServer): its defaults. */
    protected Properties serverSettings() throws IOException {
        return new Properties();
    }

    /**
     * Launches the activity with the game server's address set, as the lobby's Server dialog sets
     * it, and waits until the MIDlet shows its first screen.
     */
    protected void start(String serverAddress) throws InterruptedException {
        // The name is set first, so record stores open under the MIDlet's name.
        RecordStore.setApplicationName(ShellMIDlet.class.getName());
        // Set before anything of the MIDlet layer runs in this test.
        MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
        // Reload the stored preferences, then set the host. Both happen before the launch, so the
        // app starts with this address.
        Preferences.reload();
        Preferences.setHost(serverAddress);
        ScreenManager2.reset(); // what an earlier test left in this class loader
        controller = Robolectric.buildActivity(J2ABMIDletActivity.class).setup();
        activity = controller.get();
        // waitFor gives up silently after its rounds, so a screen that never comes shows up as a
        // later failure.
        waitFor(() -> ScreenManager2.currentWindow() != null);
    }

    @After
    public void stopApp() throws IOException {
        // The client is dropped before the server stops.
        NetworkClient.disconnect();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Sets a game preference where the app reads it when a table opens: "autoqueen" in the game's
     * store (GameConfig.gameParamsKey), the others ("confirmmove") in the default one.
     */
    protected static void preference(String key, boolean on) throws Exception {
        if (!key.equals("autoqueen")) {
            Preferences.getInstance().set(key, Boolean.valueOf(on));
            Preferences.flush();
            return;
        }
        // Record layout: version text, entry count 1, key, type 'b', then the value. This replaces
        // the whole record, so any other game parameter stored there is dropped.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("1.0.0");
        out.writeInt(1);
        out.writeUTF(key);
        out.writeByte('b');
        out.writeBoolean(on);
        RecordStore store = RecordStore.openRecordStore(GameConfig.gameParamsKey, true);
        if (store.getNumRecords() == 0) {
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
        } else {
            // Record ids start at 1, so 1 is the first record.
            store.setRecord(1, bytes.toByteArray(), 0, bytes.size());
        }
        store.closeRecordStore();
        // Reload so that the app reads the new record.
        Preferences.reload();
    }

    /** Lets the UI thread and the app's threads run for a moment. */
    protected static void settle() throws InterruptedException {
        // Five rounds of idling the main looper plus a 10 ms sleep each, so about 50 ms for the
        // app's threads.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 settles (15 s or more). It returns whether or not the condition became true.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }

    /** A touch event on the screen; false when the point is off it. */
    protected boolean touch(int action, int x, int y) throws InterruptedException {
        View view = activity.getContentView();
        // Points off the view are refused here, not dispatched.
        if (x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // The event comes from MotionEvent's pool, so it goes back after dispatch.
        event.recycle();
        settle();
        return true;
    }

    /**
     * Touches the screen at the point and lets go after a tick of the app, as a finger rests on it;
     * false when the point is off the screen.
     */
    protected boolean tap(int x, int y) throws InterruptedException {
        if (!touch(MotionEvent.ACTION_DOWN, x, y)) {
            return false;
        }
        // Holding past one app tick lets the app see the press before the release.
        Thread.sleep(Dispatcher.TICK_MILLIS + 20);
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Drags from one point to the other in five steps and lets go. */
    protected boolean swipe(int x1, int y1, int x2, int y2) throws InterruptedException {
        if (!touch(MotionEvent.ACTION_DOWN, x1, y1)) {
            return false;
        }
        for (int i = 1; i <= 5; i++) {
            // Step i is i fifths of the way. For example, 0 to 100 gives 20, 40, 60, 80, 100.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        }
        return touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /** Taps the middle of the widget, laid out as the screen shows it. */
    protected void tap(Widget widget) throws InterruptedException {
        // Lay out first so that the bounds match what the screen shows.
        Dispatcher.layoutWindows();
        tap(widget.getRelativeX(null) + widget.bounds.left() + widget.bounds.width / 2,
                widget.getRelativeY(null) + widget.bounds.top() + widget.bounds.height / 2);
    }

    /** Presses and lets go of an Android key. */
    protected void key(int code) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }

    /** The button of the top window that shows the text. */
    protected static Button2 button(String text) {
        return button(ScreenManager2.currentWindow(), text);
    }

    private static Button2 button(Widget widget, String text) {
        // The text must match exactly; the first match in a depth-first walk wins.
        if (widget instanceof Button2 && ((Button2) widget).view.text.equals(text)) {
            return (Button2) widget;
        }
        for (int i = 0; widget instanceof Group && i < ((Group) widget).getChildCount(); i++) {
            Button2 found = button(((Group) widget).getChild(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first widget of the type in the tree, or null. */
    protected static <T> T find(Widget widget, Class<T> type) {
        for (int i = 0; widget instanceof Group && i < ((Group) widget).getChildCount(); i++) {
            Widget child = ((Group) widget).getChild(i);
            // A matching child is returned without searching inside it, and the root itself is
            // never tested.
            T found = type.isInstance(child) ? type.cast(child) : find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the screen shows, drawn by the J2ME Canvas. */
    protected Bitmap screenshot() {
        View view = activity.getContentView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
