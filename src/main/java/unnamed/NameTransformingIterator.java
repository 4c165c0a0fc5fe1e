/*
 * List iterator over the backing iterator that yields each element's name; every element must be a
 * NamedEntry, or the cast throws.
 */
package unnamed;

import java.util.ListIterator;

public final class NameTransformingIterator extends TransformingListIterator {

    public NameTransformingIterator(BrowserFutureSource listProperty, ListIterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final Object transform(Object element) {
        return ((NamedEntry) element).name();
    }
}
