// Stand-in for protobuf-lite's rope ByteString (shaded copy, not served under this name).
package unnamed;

public class ConcatenatedBytes {
}
