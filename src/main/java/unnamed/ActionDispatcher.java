/*
 * Task that looks up a handler in the holder's registry, keyed by the host's target and these
 * params, and hands it the params' payload.
 */
package unnamed;

final class ActionDispatcher implements Task {
    final ActionParams params;
    final AdServiceHolder holder;

    ActionDispatcher(AdServiceHolder adServiceHolder, ActionParams actionParams) {
        this.holder = adServiceHolder;
        this.params = actionParams;
    }

    @Override
    public final void execute() {
        this.holder.handlerRegistry.getHandler(this.holder.host.target, this.params).handle(this.params.payload);
    }
}
