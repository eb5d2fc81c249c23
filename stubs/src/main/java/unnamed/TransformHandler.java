// Stand-in for the Play-services handler that receives transformed results on the client's looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class TransformHandler extends Handler {
    TransformHandler(Looper looper) {
        super(looper);
    }
}
