/*
 * Callback interface with a single onFinished notification.
 */
package unnamed;

public interface Cancellable {
    void onFinished();

}
