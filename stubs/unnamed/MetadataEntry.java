// Stand-in for Google datatransport's event metadata entry (not served).
package unnamed;

public class MetadataEntry {
    public MetadataEntry(String key, String value, Object extra) {
    }
}
