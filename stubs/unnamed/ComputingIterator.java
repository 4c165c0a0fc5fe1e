// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.Iterator;

public abstract class ComputingIterator implements Iterator {
    public IteratorState state;

    public abstract Object computeNext();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
