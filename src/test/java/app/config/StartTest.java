package app.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.MidletTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(MidletTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {
    @Test
    public void startShowsTheLobby() throws Exception {
        J2ABMIDletActivity activity = Robolectric.buildActivity(J2ABMIDletActivity.class).setup().get();
        for (int i = 0; i < 200 && ScreenManager2.currentWindow() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(LobbyScreen.ID, ScreenManager2.currentWindow().getTabIndex());
    }
}
