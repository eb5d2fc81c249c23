// Stand-in for support-v4's lowest fragment-activity layer: an activity whose fragments may create
// the views it inflates.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ScreenMetrics extends Activity {
    abstract View dispatchFragmentsOnCreateView(View parent, String name, Context context, AttributeSet attrs);
}
