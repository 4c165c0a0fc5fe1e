// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.util.Iterator;

public class ViewIterator implements Iterator {
    public ViewIterator(RandomAccessListView view) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
