// Stand-in for protobuf-lite's MapEntryLite (shaded copy, not served under this name).
package unnamed;

public class MapEntryInfo {
    public EntryMetadata metadata;

    public static int computeSize(EntryMetadata metadata, Object key, Object value) {
        return 0;
    }
}
