// Stand-in for the Play-services state of a client that is connecting.
package unnamed;

final class ConnectingState extends ConnectionState {
    ConnectingState(ConnectionStateManager manager) {
        super(manager);
    }
}
