// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapKeySet extends AbstractSet {
    public Map map;

    public MapKeySet(GroupedMap outerMap, Map map) {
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
