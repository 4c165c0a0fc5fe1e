// Stand-in for protobuf-lite's rope ByteString piece iterator (shaded copy, not served under this name).
package unnamed;

public class PieceIterator {
    public PieceIterator(ConcatenatedBytes bytes, Object marker) {
    }

    public boolean hasNext() {
        return false;
    }

    public ByteChunk next() {
        return null;
    }
}
