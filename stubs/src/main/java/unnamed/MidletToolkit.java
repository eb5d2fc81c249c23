package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Stand-in for the J2ME bridge runtime's toolkit interface: what the hosting activity gives the
 * J2ME platform (the UI thread's handler, resources, screen size).
 */
public interface MidletToolkit {
    Handler getHandler();

    /** Runs the runnable on the UI thread and returns when it has run. */
    void invokeAndWait(Runnable runnable);

    /** The id of a resource named "type.name", e.g. "drawable.icon". */
    int getResourceId(String name);

    int getScreenWidth();

    int getScreenHeight();

    View inflate(int layout);
}
