// Stand-in for protobuf-lite's MessageLite as Tink carries it (shaded copy, not served under this name).
package unnamed;

public interface ProtoLite {
}
