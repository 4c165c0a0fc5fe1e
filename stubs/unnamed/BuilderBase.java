// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

public abstract class BuilderBase {
    public BuilderBase(LiteMessage defaultInstance) {
    }
}
