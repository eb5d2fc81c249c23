// Stand-in for the Play-services state of a connected client; active until interrupted.
package unnamed;

final class ConnectedState extends ConnectionState {
    boolean active = true;

    ConnectedState(ConnectionStateManager manager) {
        super(manager);
    }
}
