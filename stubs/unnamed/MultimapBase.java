// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class MultimapBase {
    public MultimapBase(Map map) {
    }

    public abstract Collection createCollection();

    public Collection unmodifiableCollection(Collection collection) {
        return null;
    }

    public Collection wrapCollection(Object key, Collection collection) {
        return null;
    }

    /**
     * Returns null here, while Guava's multimap get gives an empty view and never null.
     */
    public Collection get(Object key) {
        return null;
    }

    public Collection entries() {
        return null;
    }

    public Map asMap() {
        return null;
    }

    public boolean put(Object key, Object value) {
        return false;
    }
}
