// Stand-in for protobuf-lite's Internal.ProtobufList (shaded copy, not served under this name).
package unnamed;

public interface ProtoList {
}
