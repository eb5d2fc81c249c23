// Stand-in for the Play-services ad service holder: the host whose target an action is for, and
// the registry that finds the action's handler.
package unnamed;

final class AdServiceHolder {
    HandlerRegistry handlerRegistry;
    Host host;

    interface HandlerRegistry {
        ActionHandler getHandler(Object target, ActionParams params);
    }

    interface ActionHandler {
        void handle(Object payload);
    }

    static final class Host {
        Object target;
    }
}
