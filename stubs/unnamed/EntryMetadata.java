// Stand-in for protobuf-lite's MapEntryLite.Metadata (shaded copy, not served under this name).
package unnamed;

public class EntryMetadata {
}
