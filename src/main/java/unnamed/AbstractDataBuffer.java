/*
 * Base for lists backed by a DataHolder that may be null: counting reads the holder, iterating
 * walks positions through DataBufferIterator and get, and release closes the holder. A null holder
 * behaves as an empty buffer.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    public final DataHolder dataHolder;

    public AbstractDataBuffer(DataHolder holder) {
        this.dataHolder = holder;
        if (this.dataHolder != null) {
            // Gives the holder a link back to this buffer through its amk field.
            this.dataHolder.amk = this;
        }
    }

    @Override
    public final int getCount() {
        // Returns 0 when there is no holder, so iteration on a null-backed buffer ends at once.
        return this.dataHolder == null ? 0 : this.dataHolder.amj;
    }

    @Override
    public Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }

    @Override
    public final void release() {
        if (this.dataHolder != null) {
            this.dataHolder.close();
        }
    }
}
