/*
 * Wraps another iterator, passing hasNext and remove through and applying the subclass's transform
 * to each element that next returns. A null delegate is rejected at construction with
 * NullPointerException.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    public abstract Object transform(Object input);

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Object obj = this.delegate.next();
        return transform(obj);
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
