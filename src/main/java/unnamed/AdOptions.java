package unnamed;

/**
 * Extends AdTargeting with native request flags for multiple images and URLs, plus media options.
 */
public interface AdOptions extends AdTargeting {
  boolean shouldRequestMultipleImages();

  boolean shouldReturnUrls();

  NativeMediaOptions getMediaOptions();
}
