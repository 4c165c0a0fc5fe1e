// Stand-in for protobuf-lite's SmallSortedMap (shaded copy, not served under this name; see SortedArrayMap).
package unnamed;

public class SortedEntryMap extends SortedArrayMap {
}
