// Stand-in for Play-services PendingResult.StatusListener.
package unnamed;

public interface StatusListener {
}
