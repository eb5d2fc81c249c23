package unnamed;

/**
 * Single-method check that reports whether something is currently visible.
 */
public interface VisibilityCheck {
  boolean isVisible();
}
