// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class WrappedSet extends AbstractSet {
    public WrappedSet(SetMultimap multimap, Object key, Set delegate) {
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
