/*
 * Walks a DataBuffer forward by index. It asks getCount again on every hasNext and fetches each
 * element through get.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DataBufferIterator<T> implements Iterator<T> {

    protected final DataBuffer<T> buffer;
    protected int position;
    public DataBufferIterator(DataBuffer<T> dataBuffer) {
        this.buffer = Checks.requireNonNull(dataBuffer);
        // Starts at -1, so the first next returns position 0.
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        // True while a later position exists. With a count of 3, positions -1, 0 and 1 pass and 2
        // stops. An empty buffer gives -1 < -1, which is false at once.
        return this.position < this.buffer.getCount() + -1;
    }

    @Override
    public final T next() {
        // Past the end, next throws NoSuchElementException naming the last position it returned.
        if (!hasNext()) {
            StringBuilder sb = new StringBuilder(46);
            sb.append("Cannot advance the iterator beyond ");
            sb.append(this.position);
            throw new NoSuchElementException(sb.toString());
        }
        DataBuffer<T> dataBuffer = this.buffer;
        int next = this.position + 1;
        this.position = next;
        return dataBuffer.get(next);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
    }
}
