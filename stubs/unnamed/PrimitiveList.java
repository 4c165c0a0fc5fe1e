// Stand-in for protobuf-lite's Internal.IntList (shaded copy, not served under this name).
package unnamed;

public interface PrimitiveList {
}
