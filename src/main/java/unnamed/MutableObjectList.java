/*
 * Array-backed object list whose first size slots hold the elements. Adding shifts later elements
 * right and grows the array when it is full; removing shifts them left. Every mutating method
 * first calls ensureMutable from GuardedList and then bumps modCount. mutableCopyWithCapacity
 * returns a new mutable list over a copied array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList extends GuardedList implements RandomAccess {
    /**
     * Shared zero-length instance that is flagged not mutable when it is built.
     */
    public static final MutableObjectList EMPTY = new MutableObjectList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(Texts.concat("Index:", index, ", Size:", this.size));
        }

        int nextIndex = index + 1;
        Object[] _array = this.array;
        int currentSize = this.size;

        // With spare capacity, elements from index onward shift one slot right in place; with size
        // 3 and 10 slots, add(1, x) moves slots 1..2 to 2..3.
        if (currentSize < _array.length) {
            System.arraycopy(_array, index, _array, nextIndex, currentSize - index);
        } else {
            // When the array is full, a larger one is made and the elements on each side of index
            // are copied around a gap left for the new element.
            Object[] grown = new Object[Arith.growCapacity(currentSize, 3, 2, 1)];
            System.arraycopy(_array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, nextIndex, this.size - index);
            this.array = grown;
        }
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    public final void checkIndex(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Texts.concat("Index:", index, ", Size:", size));
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);

        Object[] _array = this.array;
        Object removed = _array[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; only size drops.
        if (index < currentSize - 1) {
            System.arraycopy(_array, index + 1, _array, index, currentSize - index - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);

        Object[] array = this.array;
        Object obj = array[index];
        array[index] = element;
        this.modCount++;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int minCapacity) {
        // The new capacity must hold every current element, and Arrays.copyOf pads the extra slots
        // with null; size 4 with minCapacity 8 gives 8 slots holding 4 elements.
        if (minCapacity < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] _array = this.array;
        Object[] _copy = Arrays.copyOf(_array, minCapacity);

        return new MutableObjectList(_copy, this.size, true);
    }

    public MutableObjectList() {
        // Starts with room for 10 elements.
        this(new Object[10], 0, true);
    }

    private MutableObjectList(Object[] objArr, int size, boolean isMutable) {
        super(isMutable);
        this.array = objArr;
        this.size = size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();

        int currentSize = this.size;
        Object[] currentArray = this.array;

        if (currentSize == currentArray.length) {
            // Grows to one and a half times plus one: 10 slots become 16 and 0 slots become 1, so
            // even an empty array gains space.
            this.array = Arrays.copyOf(currentArray, (currentSize * 3) / 2 + 1);
        }
        this.array[this.size++] = obj;
        this.modCount++;
        return true;
    }
}
