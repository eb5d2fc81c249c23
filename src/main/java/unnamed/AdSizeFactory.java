package unnamed;

/**
 * Static helper that builds an AdSize from a width, a height and a name.
 */
public final class AdSizeFactory {
  public static AdSize createAdSize(int width, int height, String name) {
    return new AdSize(width, height, name);
  }
}
