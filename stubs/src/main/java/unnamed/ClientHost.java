// Stand-in for the Play-services API client that hosts a connection state manager.
package unnamed;

public interface ClientHost {
    void setActive(boolean active);
}
