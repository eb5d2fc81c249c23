// Stand-in for the Play-services state of a client that is not connected.
package unnamed;

final class DisconnectedState extends ConnectionState {
    DisconnectedState(ConnectionStateManager manager) {
        super(manager);
    }
}
