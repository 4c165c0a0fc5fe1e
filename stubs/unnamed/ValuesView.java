// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public class ValuesView extends AbstractCollection {
    public ValuesView(CompactHashMap map) {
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
