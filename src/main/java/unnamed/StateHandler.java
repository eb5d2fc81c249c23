/*
 * Runs connection-state work on the manager's looper. Message code 1 carries a StateTask to run
 * against the manager, and code 2 carries a RuntimeException to rethrow. Any other code is logged
 * and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class StateHandler extends Handler {
    final ConnectionStateManager manager;

    StateHandler(ConnectionStateManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((StateTask) message.obj).runIfCurrent(this.manager);
                break;
            case 2:
                // Rethrowing raises the exception on the looper thread instead of the thread that
                // posted it.
                throw ((RuntimeException) message.obj);
            default:
                Log.w("GACStateManager", "Unknown message id: " + message.what);
                break;
        }
    }
}
