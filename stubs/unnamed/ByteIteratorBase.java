// Stand-in for protobuf-lite's ByteString abstract byte iterator (shaded copy, not served under this name).
package unnamed;

public abstract class ByteIteratorBase {
    public abstract boolean hasNext();

    public abstract byte nextByte();
}
