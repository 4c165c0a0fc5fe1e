// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.util.ListIterator;

public class ViewListIterator implements ListIterator {
    public ViewListIterator(RandomAccessListView view, int index) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        return null;
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        // previousIndex gives 0 here, where the ListIterator contract asks nextIndex minus one.
        return 0;
    }

    @Override
    public void remove() {
    }

    @Override
    public void set(Object value) {
    }

    @Override
    public void add(Object value) {
    }
}
