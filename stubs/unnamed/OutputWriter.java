// Stand-in for protobuf-lite's Writer (shaded copy, not served under this name).
package unnamed;

public interface OutputWriter {
    void writeEntry(SchemaMessage message, int version);
}
