// Stand-in for the Play-services holder of API callbacks that reach the connection state manager.
package unnamed;

public final class ApiCallbackHolder {
    ConnectionStateManager manager;
}
