// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.Iterator;

public class FrozenArraySet extends FrozenSet {
    public static FrozenArraySet EMPTY;

    public FrozenArraySet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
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
