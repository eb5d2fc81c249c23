// Stand-in for Play-services Releasable: a result that holds resources until released.
package unnamed;

public interface Releasable {
    void release();
}
