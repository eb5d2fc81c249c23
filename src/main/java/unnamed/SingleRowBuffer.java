/*
 * Points at one row of a DataHolder and reads column values from it. The row is checked against
 * the holder's amj when the object is built, and bg turns it into a window index once. getString
 * validates the column, the open state and the row again before reading. Equality and hashing use
 * row, window and the identity of the holder.
 */
package unnamed;

import android.database.CursorIndexOutOfBoundsException;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;

public abstract class SingleRowBuffer {
    protected final DataHolder dataHolder;
    protected int rowIndex;
    private int windowIndex;

    public SingleRowBuffer(DataHolder holder, int row) {
        this.dataHolder = Checks.requireNonNull(holder);
        // The row must lie in 0 to amj - 1. With amj 5, row 5 fails the condition passed to
        // checkArgument.
        Checks.checkArgument(row >= 0 && row < this.dataHolder.amj);
        this.rowIndex = row;
        // The window index is computed once and stored for getString, hashCode and equals.
        this.windowIndex = this.dataHolder.bg(this.rowIndex);
    }

    public final String getString(String columnName) {
        DataHolder holder = this.dataHolder;
        int row = this.rowIndex;
        int window = this.windowIndex;
        // Checked in order: first a missing column map or unknown column, then a closed holder,
        // then a row outside 0 to amj - 1. Each case raises its own exception.
        if (holder.amf != null && holder.amf.containsKey(columnName)) {
            if (holder.isClosed()) {
                throw new IllegalArgumentException("Buffer is closed.");
            } else if (row < 0 || row >= holder.amj) {
                throw new CursorIndexOutOfBoundsException(row, holder.amj);
            } else {
                // amf turns the column name into a column number, which getString on amg[window]
                // reads for this row.
                return holder.amg[window].getString(row, holder.amf.getInt(columnName));
            }
        } else {
            StringBuilder sb = new StringBuilder(30 + String.valueOf(columnName).length());
            sb.append("No such column: ");
            sb.append(columnName);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal buffers hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.rowIndex), Integer.valueOf(this.windowIndex), this.dataHolder});
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (!(obj instanceof SingleRowBuffer)) {
            return false;
        }
        SingleRowBuffer other = (SingleRowBuffer) obj;
        // The holder is compared by reference, so buffers on two distinct holders are never equal,
        // even with the same row and window.
        if (!Equality.equal(Integer.valueOf(other.rowIndex), Integer.valueOf(this.rowIndex)) || !Equality.equal(Integer.valueOf(other.windowIndex), Integer.valueOf(this.windowIndex)) || other.dataHolder != this.dataHolder) {
            result = false;
        }
        return result;
    }
}
