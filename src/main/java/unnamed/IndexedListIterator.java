/*
 * Read-only, two-way list iterator over positions 0 to size-1, where subclasses supply elementAt
 * and this class tracks a single cursor. The cursor sits between elements: next returns the
 * element at the cursor and then advances, while previous steps back first and then returns, so
 * next followed by previous yields the same element twice.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int cursor;

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--cursor);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    public IndexedListIterator(int size, int position) {
        // Position may equal size, which starts the cursor after the last element; a position
        // below 0 or above size throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.cursor = position;
    }
}
