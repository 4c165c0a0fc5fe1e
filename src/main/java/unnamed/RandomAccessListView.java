/*
 * Wraps a ListView as a java.util.List marked RandomAccess. size, getEntry and getJavaList forward
 * to the delegate, and get goes through the delegate cast to BackingList. Iteration uses
 * ViewIterator and ViewListIterator built over this wrapper. add and set keep AbstractList's
 * behavior and throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class RandomAccessListView extends AbstractList implements RandomAccess, ListView
{
    public final ListView delegate;

    public RandomAccessListView(final ListView delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListView getDelegate() {
        // Returns this wrapper, not the wrapped delegate.
        return this;
    }

    @Override
    public final Object getEntry(final int n) {
        return this.delegate.getEntry(n);
    }

    @Override
    public final List getJavaList() {
        return this.delegate.getJavaList();
    }

    @Override
    public final Object get(final int n) {
        // The delegate must also be a BackingList, or this cast throws ClassCastException.
        return ((BackingList) this.delegate).get(n);
    }

    @Override
    public final Iterator iterator() {
        return new ViewIterator(this);
    }

    @Override
    public final ListIterator listIterator(final int n) {
        return new ViewListIterator(this, n);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
