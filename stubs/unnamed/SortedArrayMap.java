// Stand-in for protobuf-lite's SmallSortedMap (shaded copy, not served under this name).
package unnamed;

import java.util.List;
import java.util.Map;

public class SortedArrayMap {
    public static int sizeLimit;
    public List entryList;
    public Map overflowEntries;

    public void checkMutable() {
    }

    public Object removeArrayEntryAt(int index) {
        return null;
    }
}
