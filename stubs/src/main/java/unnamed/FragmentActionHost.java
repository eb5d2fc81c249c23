// Stand-in for support-v4's fragment manager, as PendingActionRunner uses it.
package unnamed;

interface FragmentActionHost {
    void execPendingActions();
}
