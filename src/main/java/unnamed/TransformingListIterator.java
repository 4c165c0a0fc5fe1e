/*
 * ListIterator view over a delegate that applies transform to the elements returned by previous.
 * It passes hasPrevious and index queries through unchanged, and rejects add and set with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class TransformingListIterator extends TransformingIterator implements ListIterator {
    public TransformingListIterator(ListIterator delegate) {
        super(delegate);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        // Indexes come straight from the delegate, because transforming elements does not change
        // their positions.
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
