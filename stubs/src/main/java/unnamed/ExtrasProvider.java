// Stand-in for the ads mediation NetworkExtras marker.
package unnamed;

public interface ExtrasProvider {
}
