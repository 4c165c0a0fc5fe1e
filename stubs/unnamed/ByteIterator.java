// Stand-in for protobuf-lite's ByteString byte iterator (shaded copy, not served under this name).
package unnamed;

public class ByteIterator {
    public ByteIterator(ByteSequence bytes) {
    }

    public boolean hasNext() {
        return false;
    }

    public byte nextByte() {
        return 0;
    }
}
