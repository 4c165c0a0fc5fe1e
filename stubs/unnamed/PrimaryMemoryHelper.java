// Stand-in for protobuf-lite's UnsafeUtil memory accessor (shaded copy, not served under this name).
package unnamed;

public class PrimaryMemoryHelper {
    public PrimaryMemoryHelper(Object marker) {
    }
}
