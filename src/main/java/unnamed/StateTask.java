/*
 * Base for work tied to one ConnectionState. runIfCurrent takes the manager's lock and calls
 * execute only if that exact state object is still current. Tasks queued before a state change are
 * therefore dropped, and execute always runs under the lock.
 */
package unnamed;

abstract class StateTask {
    private final ConnectionState expectedState;

    public final void runIfCurrent(ConnectionStateManager manager) {
        manager.lock.lock();
        try {
            if (manager.state != this.expectedState) {
                return;
            }
            execute();
        } finally {
            manager.lock.unlock();
        }
    }

    protected abstract void execute();

    protected StateTask(ConnectionState expectedState) {
        this.expectedState = expectedState;
    }
}
