// Stand-in for protobuf-lite's ByteString (shaded copy, not served under this name).
package unnamed;

public class MessageBytes {
}
