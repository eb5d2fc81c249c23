package unnamed;

/**
 * Resume, pause and destroy hooks. CustomEventAdapter forwards each one to whichever custom events
 * it holds.
 */
public interface AdLifecycle {
    void onResume();

    void onPause();

    void onDestroy();
}
