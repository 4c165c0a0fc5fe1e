/*
 * Immutable set of exactly one non-null element that answers size, membership, hashing, iteration
 * and its list view from that element. hashCode equals the element's hash, which matches the Set
 * rule that a set's hash is the sum of its elements' hashes.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // getClass rejects a null element with NullPointerException.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes the element at index i and returns the next free index, i + 1, so callers can
        // copy several collections into one array in turn.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final UnmodifiableIterator readOnlyIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        // contains(null) returns false through equals instead of throwing.
        return this.element.equals(obj);
    }

    @Override
    public final ImmutableCollectionBase asList() {
        return ImmutableCollectionBase.of(this.element);
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    public final String toString() {
        String obj = this.element.toString();
        // The builder's capacity is the element's text length plus two for the brackets; the
        // element "x" gives "[x]".
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }
}
