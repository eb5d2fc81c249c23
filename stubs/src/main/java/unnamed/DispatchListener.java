// Stand-in for the Play-services analytics listener told when a dispatch is asked for.
package unnamed;

public interface DispatchListener {
    void onDispatchRequested();
}
