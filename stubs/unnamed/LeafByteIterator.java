// Stand-in for protobuf-lite's leaf ByteString byte iterator (shaded copy, not served under this name).
package unnamed;

public class LeafByteIterator {
    public LeafByteIterator(ByteChunk chunk) {
    }

    public boolean hasNext() {
        return false;
    }

    public byte nextByte() {
        return 0;
    }
}
