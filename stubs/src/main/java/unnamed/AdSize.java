// Stand-in for Play-services AdSize: a banner's width, height and name.
package unnamed;

public final class AdSize {
    private final int width;
    private final int height;
    private final String name;

    AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
