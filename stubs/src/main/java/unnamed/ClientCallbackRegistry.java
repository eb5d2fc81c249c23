// Stand-in for the Play-services registry of client callbacks.
package unnamed;

public final class ClientCallbackRegistry {
}
