// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.AbstractSet;

public abstract class FrozenSet extends AbstractSet {
    public static int tableSizeFor(int setSize) {
        return 0;
    }

    public static FrozenSet fromArray(int n, Object[] elements) {
        return null;
    }
}
