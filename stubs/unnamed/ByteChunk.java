// Stand-in for protobuf-lite's leaf ByteString (shaded copy, not served under this name).
package unnamed;

public class ByteChunk {
}
