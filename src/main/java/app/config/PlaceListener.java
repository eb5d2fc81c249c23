/*
 * Receives table additions, removals and timeout lists.
 */
package app.config;

import java.util.Vector;

public interface PlaceListener {

    public void onTableAdded(TableEntry info);

    public void onTimeouts(Vector timeouts);

    public void onTableRemoved(TableEntry info);

}
