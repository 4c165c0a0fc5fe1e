/*
 * Builds immutable sets, removing duplicates as elements are added by means of an open-addressed
 * hash table kept beside the element array. When the table is missing or too small, the builder
 * falls back to plain appending and leaves deduplication to build. build returns one of four
 * results: an empty set, a singleton, a set built directly on the existing table, or a new set
 * made from the array.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableSetBuilder extends ArrayCollectionBuilder {

    /**
     * Open-addressed table of the added elements, or null once the builder has fallen back to
     * appending; the default constructor leaves it null.
     */
    public Object[] hashTable;
    /**
     * Sum of the hash codes of the elements placed in the table, passed on to the built set.
     */
    public int hashSum;

    public ImmutableSetBuilder() {
        super(4);
    }

    public ImmutableSetBuilder(int size) {
        super(size);
        hashTable = new Object[FrozenSet.tableSizeFor(size)];
    }

    @Override
    public final CollectionBuilder add(Object element) {
        addElement(element);
        return this;
    }

    public final void addElement(Object element) {
        element.getClass();
        Object[] hashTable;
        // The table is used only while its length is at least what tableSizeFor gives for the
        // current size; otherwise it is dropped for good.
        if (this.hashTable != null && FrozenSet.tableSizeFor(size) <= (hashTable = this.hashTable).length) {
            int mask = hashTable.length - 1;
            int hash = element.hashCode();
            int index = MiscUtils.smear(hash);
            // Open addressing with linear probing.
            while (true) {
                int i = index & mask;
                Object[] table = this.hashTable;
                Object value = table[i];
                if (value == null) {
                    table[i] = element;
                    hashSum += hash;
                    appendElement(element);
                    return;
                } else if (value.equals(element)) {
                    return;
                } else {
                    // Moves to the next slot, and the mask wraps it on the next pass.
                    index = i + 1;
                }
            }
        } else {
            this.hashTable = null;
            appendElement(element);
        }
    }

    public final void addAll(Iterable elements) {
        elements.getClass();
        if (hashTable != null) {
            for (Object element : elements) {
                addElement(element);
            }
            return;
        }
        appendAll(elements);
    }

    public final FrozenSet build() {
        int size = this.size;
        if (size == 0) {
            return FrozenArraySet.EMPTY;
        }
        if (size == 1) {
            Object singleton = this.contents[0];
            singleton.getClass();
            return new SingletonImmutableSet(singleton);
        }
        FrozenSet result;
        // Without a valid table, fromArray removes the duplicates from the array, and the size is
        // reset to the distinct count.
        if (this.hashTable == null || FrozenSet.tableSizeFor(size) != this.hashTable.length) {
            result = FrozenSet.fromArray(this.size, this.contents);
            this.size = result.size();
        } else {
            Object[] elements;
            Object[] contents = this.contents;
            int hashSum = this.hashSum;
            Object[] table = this.hashTable;
            int mask = table.length - 1;
            int currentSize = this.size;
            int capacity = contents.length;
            // Trim the backing array only when it is mostly unused.
            if (currentSize >= (capacity >> 1) + (capacity >> 2)) {
                elements = contents;
            } else {
                elements = Arrays.copyOf(contents, currentSize);
            }
            result = new FrozenArraySet(elements, hashSum, table, mask, currentSize);
        }
        // The built set may share the contents array, so copyOnWrite is set; the table is dropped,
        // so later adds append.
        this.copyOnWrite = true;
        this.hashTable = null;
        return result;
    }
}
