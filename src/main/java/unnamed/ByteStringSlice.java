/*
 * A view over part of a byte array: each index is shifted by the stored offset and bounded by the
 * stored length.
 */
package unnamed;

public final class ByteStringSlice extends ByteStringBase {
    public final int offset;
    public final int length;

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    public ByteStringSlice(byte[] bytes, int offset, int count) {
        super(bytes);

        // The start offset and the end offset+count are checked against the array length before
        // any field is set.
        ByteRangeChecks.checkRange(offset, offset + count, bytes.length);

        this.offset = offset;
        this.length = count;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;

        // One sign test covers both bounds. With size 4, index 4 gives 4 | -1 = -1, which throws,
        // while index 3 gives 3 | 0 = 3, which is allowed.
        int result = index | (size - (index + 1));

        if (result < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(
                        KeyBuilder.buildMessage("Index < 0: ", index));
            } else {
                throw new ArrayIndexOutOfBoundsException(
                        PlaybackUtils.concatWithInts("Index > length: ", index, ", ", size));
            }
        } else {
            return this.bytes[this.offset + index];
        }
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies the first count bytes of the slice to position 0 of target; System.arraycopy
        // throws if either range is too short.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
