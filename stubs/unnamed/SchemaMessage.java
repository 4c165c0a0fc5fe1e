// Stand-in for protobuf-lite's MessageLite (shaded copy, not served under this name).
package unnamed;

public interface SchemaMessage {
}
