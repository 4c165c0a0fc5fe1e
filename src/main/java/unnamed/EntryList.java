/*
 * Read-only list view over a map's flat key/value array that creates a new immutable entry on each
 * get.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.AbstractMap;

public final class EntryList extends IndexedImmutableList {

    public final CompactImmutableMap owner;

    public EntryList(CompactImmutableMap owner) {
        this.owner = owner;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, owner.entryCount);
        // Keys and values interleave, so entry 2 reads slots 4 and 5.
        int offset = index + index;
        Object[] keysAndValues = owner.keysAndValues;
        Object k = keysAndValues[offset];
        // getClass acts as a null check here, so a null key or value throws NullPointerException.
        k.getClass();
        Object v = keysAndValues[offset + 1];
        v.getClass();
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }

    @Override
    public final int size() {
        return owner.entryCount;
    }
}
