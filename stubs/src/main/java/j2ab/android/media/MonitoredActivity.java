package j2ab.android.media;

import android.app.Activity;

/**
 * Stand-in for the J2ME bridge runtime's base activity: a plain Activity that the MIDlet's host
 * activity extends.
 */
public class MonitoredActivity extends Activity {
}
