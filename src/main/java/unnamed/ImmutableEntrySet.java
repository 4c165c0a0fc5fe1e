/*
 * Immutable set of a map's entries that reports a fixed length and answers membership by looking
 * the key up in the backing map, without scanning the entries array. Iteration and array copying
 * both go through getList().
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient int length;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] entries, int offset, int len){
        this.map = map;
        this.entries = entries;
        this.length = len;
    }

    @Override
    public final boolean contains(Object object) {
        // An entry matches only when its value is non-null and equals the map's value for its key;
        // an entry with a null value, or any object that is not a Map.Entry, is never contained.
        if (object instanceof Map.Entry){
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return getList().listIterator(0);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dest) {
        return getList().copyIntoArray(offset, dest);
    }

    @Override
    public final UnmodifiableIterator listIterator2() {
        return getList().listIterator(0);
    }

    /**
     * Size is the len given at construction, not the length of the entries array.
     */
    @Override
    public final int size() {
        return this.length;
    }

    /**
     * Each call creates a new ImmutableEntryView over this set.
     */
    @Override
    public final ImmutableListBase asList() {
        return new ImmutableEntryView(this);
    }

}
