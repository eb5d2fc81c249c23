/*
 * Runnable that calls execPendingActions on the FragmentActionHost it holds, so that call can be
 * posted to run later.
 */
package unnamed;

final class PendingActionRunner implements Runnable {
    final FragmentActionHost owner;

    PendingActionRunner(FragmentActionHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.execPendingActions();
    }
}
