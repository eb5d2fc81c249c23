// Stand-in for Play-services DataHolder: rows of named columns kept in cursor windows, which are
// freed when it is closed.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public final class DataHolder {
    /** Column name to column index. */
    public final Bundle amf = new Bundle();
    public final CursorWindow[] amg;
    /** Row count over all windows. */
    public final int amj;
    /** The buffer that reads this holder. */
    public Object amk;
    private boolean closed;

    public DataHolder(String[] columns, CursorWindow[] windows) {
        for (int i = 0; i < columns.length; i++) {
            amf.putInt(columns[i], i);
        }
        this.amg = windows;
        int rows = 0;
        for (CursorWindow window : windows) {
            rows += window.getNumRows();
        }
        this.amj = rows;
    }

    /** The index of the window that holds the row. */
    public int bg(int row) {
        int window = 0;
        while (window + 1 < amg.length && row >= amg[window + 1].getStartPosition()) {
            window++;
        }
        return window;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            for (CursorWindow window : amg) {
                window.close();
            }
        }
    }
}
