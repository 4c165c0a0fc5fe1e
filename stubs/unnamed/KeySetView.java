// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class KeySetView extends AbstractSet {
    public KeySetView(CompactHashMap map) {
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
