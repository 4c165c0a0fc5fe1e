/*
 * Iterates bytes across a ConcatenatedBytes value by walking its pieces with a PieceIterator and
 * reading each piece through a LeafByteIterator. current is null when there was no first piece or
 * once the last piece is used up, and hasNext only checks that.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ChunkByteIterator extends ByteIteratorBase {

    public final PieceIterator pieces;

    public LeafByteIterator current;

    public ChunkByteIterator(ConcatenatedBytes bytes) {
        LeafByteIterator first = null;
        this.pieces = new PieceIterator(bytes, null);
        if (this.pieces.hasNext()) {
            ByteChunk chunk = this.pieces.next();
            first = new LeafByteIterator(chunk);
        }
        // With no pieces, current stays null and hasNext is false from the start.
        this.current = first;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final byte nextByte() {
        LeafByteIterator iterator = this.current;
        if (iterator == null) {
            // Calling past the end throws instead of returning a byte.
            throw new NoSuchElementException();
        }
        byte value = iterator.nextByte();
        // The switch happens right after the last byte of a piece is read, so hasNext is accurate
        // before the next call.
        if (!this.current.hasNext()) {
            // Move on to the next piece once the current one is used up.
            PieceIterator pieces = this.pieces;
            LeafByteIterator next;
            if (pieces.hasNext()) {
                ByteChunk chunk = pieces.next();
                next = new LeafByteIterator(chunk);
            } else {
                next = null;
            }
            this.current = next;
        }
        return value;
    }
}
