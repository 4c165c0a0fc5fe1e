// Stand-in for protobuf-lite's MapFieldSchema (shaded copy, not served under this name).
package unnamed;

public interface MapFieldOperations {
    boolean isImmutable(Object map);

    MapData newMap();

    int serializedSize(int fieldNumber, Object map, Object entryInfo);

    EntryMetadata metadataOf(Object entryInfo);

    MapData mutableMapOf(Object map);

    MapData mergeFrom(Object map, Object other);

    Object makeImmutable(Object map);
}
