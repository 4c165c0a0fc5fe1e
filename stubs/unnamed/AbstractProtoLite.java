// Stand-in for protobuf-lite's AbstractMessageLite as Tink carries it (shaded copy, not served under this name).
package unnamed;

public abstract class AbstractProtoLite {
    public ByteBlock toBytes() {
        return null;
    }
}
