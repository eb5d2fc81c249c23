// Stand-in for the Play-services ads signal generator.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public interface SignalGenerator {
    String getQuerySignals(Context context, String content);

    void recordPointerEvent(int x, int y, int action);

    void recordMotionEvent(MotionEvent event);

    String getSignals(Context context);
}
