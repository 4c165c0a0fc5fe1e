// Stand-in for protobuf-lite's MapFieldLite (shaded copy, not served under this name).
package unnamed;

import java.util.LinkedHashMap;

public class MapData extends LinkedHashMap {
    public static final MapData EMPTY = null;
    public boolean mutable;

    public MapData mutableCopy() {
        return null;
    }

    public void checkMutable() {
    }
}
