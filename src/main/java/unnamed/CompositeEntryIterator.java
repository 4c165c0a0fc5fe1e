/*
 * Walks a SortedArrayMap's entry list by index, then moves on to an iterator over its overflow
 * map. index holds the position of the last returned element, so next and remove act on the list
 * while index is inside it and on the overflow iterator once it is past the end. canRemove allows
 * one remove per next.
 */
package unnamed;

import java.util.Iterator;

// Iterates the array entries of the map first, then its overflow entries.
public final class CompositeEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator mapIterator;
    public final SortedArrayMap owner;
    public int index;

    private CompositeEntryIterator(SortedArrayMap owner) {
        this.owner = owner;
        // Starts at -1 so that the first next() reads list position 0.
        this.index = -1;
    }

    public final Iterator overflowIterator() {
        // Created on first use and then reused, so overflow progress is kept between hasNext and
        // next calls.
        if (this.mapIterator == null) {
            this.mapIterator = this.owner.overflowEntries.entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext;
        int i = this.index;
        if (i + 1 < this.owner.entryList.size()) {
            return true;
        }
        if (!this.owner.overflowEntries.isEmpty()) {
            hasNext = overflowIterator().hasNext();
            return hasNext;
        }
        return false;
    }

    @Override
    public final Object next() {
        Object obj;
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        if (i < this.owner.entryList.size()) {
            obj = this.owner.entryList.get(this.index);
        } else {
            obj = overflowIterator().next();
        }

        return obj;
    }

    @Override
    public final void remove() {
        SortedArrayMap map;
        if (this.canRemove) {
            this.canRemove = false;
            int limit = SortedArrayMap.sizeLimit;
            map = this.owner;
            map.checkMutable();
            if (this.index < map.entryList.size()) {
                int i = this.index;
                // Stepping index back makes the next call return the element that shifts into the
                // removed slot; e.g. removing at 2 leaves index 1, so next() reads position 2
                // again.
                this.index = i - 1;
                map.removeArrayEntryAt(i);
            } else {
                overflowIterator().remove();
            }
        } else {
            throw new IllegalStateException("remove() was called before next()");
        }
    }

    public CompositeEntryIterator(SortedArrayMap owner, AccessMarker marker) {
        this(owner);
    }
}
