package unnamed;

/**
 * Destroy, pause and resume hooks that custom events receive from CustomEventAdapter.
 */
public interface LifecycleCallbacks {
  void onDestroy();

  void onPause();

  void onResume();
}
