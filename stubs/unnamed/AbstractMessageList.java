// Stand-in for protobuf-lite's AbstractProtobufList (shaded copy, not served under this name).
package unnamed;

public abstract class AbstractMessageList {
    public boolean mutable;
}
