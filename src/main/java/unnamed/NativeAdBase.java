package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Base class for native ads that tracks click and impression state; the flags can be set but never
 * cleared.
 */
public abstract class NativeAdBase {

  protected boolean clicked;
  protected boolean impressionRecorded;
  protected Bundle extras = new Bundle();

  public final Bundle getExtras() {
    return extras;
  }

  /**
   * Marks that a click has been recorded; once set, the flag stays set for this object.
   */
  public final void markClicked() {
    clicked = true;
  }

  /** Marks that an impression has been recorded for this {@link NativeAdBase}. */
  public final void markImpressionRecorded() {
    impressionRecorded = true;
  }

  /** Whether or not a click has been recorded for this {@link NativeAdBase}. */
  public final boolean isClicked() {
    return clicked;
  }

  /** Whether or not an impression has been recorded for this {@link NativeAdBase}. */
  public final boolean isImpressionRecorded() {
    return impressionRecorded;
  }

  /** Registers a view for tracking; does nothing by default. */
  public void trackView(View containerView) {}
}
