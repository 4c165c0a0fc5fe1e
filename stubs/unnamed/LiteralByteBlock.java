// Stand-in for protobuf-lite's ByteString as Tink carries it (shaded copy, not served under this name).
package unnamed;

public class LiteralByteBlock {
}
