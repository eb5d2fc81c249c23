package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Abstract ScreenMetrics subclass whose onCreateView first asks dispatchFragmentsOnCreateView for
 * a view. It falls back to the superclass only when that call returns null on Honeycomb or later.
 * Otherwise it returns the dispatched result, which may be null.
 */
public abstract class CompatFragment extends ScreenMetrics {

  @Override
  public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    View result = dispatchFragmentsOnCreateView(parent, name, context, attrs);
    if (result == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      return super.onCreateView(parent, name, context, attrs);
    }
    return result;
  }
}
