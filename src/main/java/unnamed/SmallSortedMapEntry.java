/*
 * Map entry owned by a SortedEntryMap, ordered by its key so entries can be sorted. Equality and
 * hashing follow the Map.Entry contract, so it compares with entries from other maps. Value
 * changes are checked with the owner first.
 */
package unnamed;

import java.util.Map;

/**
 * Entry implementation implements the {@link Comparable} interface so
 * that it can be sorted within the map.
 */
public final class SmallSortedMapEntry implements Map.Entry, Comparable {
    /**
     * The key is final, so the entry's sort position never changes; only the value can change.
     */
    public final Comparable key;
    public Object value;
    public final SortedEntryMap owner;

    public SmallSortedMapEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Compares keys only, and throws ClassCastException when other is not this entry type.
        return key.compareTo(((SmallSortedMapEntry) other).key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Map.Entry and compares key and value with null-safe equality.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return equals(key, other.getKey()) && equals(value, other.getValue());
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash with null counted as 0, as Map.Entry requires; for example,
        // hashes 6 and 3 give 5.
        int result = 0;
        int keyHashCode = key == null ? 0 : key.hashCode();
        int valueHashCode = value == null ? 0 : value.hashCode();
        result = (keyHashCode ^ valueHashCode);
        return result;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The owner's checkMutable runs before the value is replaced.
        owner.checkMutable();
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String key_s = String.valueOf(key);
        String value_s = String.valueOf(value);
        return KeyBuilder.concat(key_s, "=", value_s);
    }

    private static boolean equals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }
}
