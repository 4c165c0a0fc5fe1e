/*
 * Map-field helpers over MapData that create an empty mutable map, merge two maps, freeze a map
 * and compute its serialized size. Mutability is a flag on each MapData: mergeFrom copies a frozen
 * target before writing, and makeImmutable clears the flag in place on the same object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapOperations implements MapFieldOperations {
    @Override
    public final boolean isImmutable(Object obj) {
        return !((MapData) obj).mutable;
    }

    @Override
    public final MapData newMap() {
        // Copies the shared EMPTY instance, so the shared instance itself is not written to.
        return MapData.EMPTY.mutableCopy();
    }

    @Override
    public final int serializedSize(int fieldNumber, Object obj, Object obj2) {
        int total;
        MapData map = (MapData) obj;
        MapEntryInfo entryInfo = (MapEntryInfo) obj2;
        // An empty map adds zero bytes, so not even the field tag is counted.
        if (map.isEmpty()) {
            return 0;
        }
        Iterator it = map.entrySet().iterator();
        int size = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each entry is written as its own tagged record, so the tag size is counted once per
            // entry; SizeMath.accumulate folds entrySize and tagSize into the running total.
            int tagSize = CodedOutput.computeTagSize(fieldNumber);
            int entrySize = MapEntryInfo.computeSize(entryInfo.metadata, key, value);
            total = SizeMath.accumulate(entrySize, entrySize, tagSize, size);
            size = total;
        }
        return size;
    }

    @Override
    public final EntryMetadata metadataOf(Object obj) {
        return ((MapEntryInfo) obj).metadata;
    }

    @Override
    public final MapData mutableMapOf(Object obj) {
        return (MapData) obj;
    }

    @Override
    public final MapData mergeFrom(Object obj, Object obj2) {
        MapData map = (MapData) obj;
        MapData other = (MapData) obj2;
        // Merging in an empty map returns the target unchanged, even when it is frozen.
        if (!other.isEmpty()) {
            // A frozen target is replaced by a mutable copy instead of being changed, so the
            // returned map may be a different object and callers must keep the return value.
            if (!map.mutable) {
                map = map.mutableCopy();
            }
            map.checkMutable();
            if (!other.isEmpty()) {
                map.putAll(other);
            }
        }
        return map;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((MapData) obj).mutable = false;
        return obj;
    }
}
