/*
 * Callbacks for visibility changes and for attaching a View.
 */
package unnamed;

import android.view.View;

public interface ViewListener {
    void onShown();

    void onHidden();

    void bindView(View view);
}
