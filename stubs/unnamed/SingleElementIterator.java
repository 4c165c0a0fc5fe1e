// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

public class SingleElementIterator extends UnmodifiableIterator {
    public SingleElementIterator(Object element) {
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
