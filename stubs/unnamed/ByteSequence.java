// Stand-in for protobuf-lite's ByteString (shaded copy, not served under this name).
package unnamed;

public abstract class ByteSequence {
    public ByteIterator iterator() {
        return null;
    }

    public int size() {
        return 0;
    }
}
