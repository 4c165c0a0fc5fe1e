/*
 * Key iterator over a map-based multimap's key set that walks the backing entry iterator and
 * returns each entry's key. remove drops the whole entry and keeps the multimap's totalSize in
 * step by subtracting the size of the removed value collection.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeyIterator implements Iterator {

    public final KeySet multimap;
    public final Iterator entryIterator;
    public Map.Entry currentEntry;

    public MultimapKeyIterator(KeySet multimap, Iterator entries) {
        this.multimap = multimap;
        this.entryIterator = entries;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        currentEntry = (Map.Entry) entryIterator.next();
        return currentEntry.getKey();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Fails with IllegalStateException on a second remove, because the line at the end of this
        // method clears currentEntry.
        Preconditions.checkState(currentEntry != null, "no calls to next() since the last call to remove()");
        Collection value = (Collection) currentEntry.getValue();
        entryIterator.remove();
        AbstractMapBasedMultimap backingMap = multimap.multimap;
        // The size is read before clear so the subtraction is correct; removing a key with 3
        // values from a total of 10 leaves 7.
        int size = value.size();
        backingMap.totalSize -= size;
        value.clear();
        currentEntry = null;
    }
}
