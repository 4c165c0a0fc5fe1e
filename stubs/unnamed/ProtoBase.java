// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

public abstract class ProtoBase {
    public ProtoBase(LiteMessage defaultInstance) {
    }
}
