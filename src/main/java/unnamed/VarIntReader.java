/*
 * Decodes one variable-length integer per call from a peekable input and adds the bytes it
 * consumes to a running total.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads variable-length integers whose length is given by the leading zero bits of the first byte.
 */
public final class VarIntReader {

    public final ParsableBytes buffer;
    public int bytesRead;

    public VarIntReader() {
        // Eight bytes hold the longest form: one marker byte plus up to seven more.
        buffer = new ParsableBytes(8);
    }

    public final long readVarInt(PeekableInput input) throws IOException {
        byte[] data = buffer.data;
        input.readFully(data, 0, 1, false);
        long firstByte = buffer.data[0] & 0xFF;

        if (firstByte != 0) {
            int mask = 128;
            int byteLength = 0;
            // A first byte of 0x40 stops at mask 64 with byteLength 1, so one more byte follows,
            // and 0x40 0x05 decodes to 5.
            while ((firstByte & mask) == 0) {
                mask >>= 1;
                byteLength++;
            }

            // Clears the length marker bit; the bits left over are the value's high bits.
            firstByte = firstByte & ~mask;
            input.readFully(buffer.data, 1, byteLength, false);
            for (int i = 0; i < byteLength; i++) {
                firstByte = (firstByte << 8) + (data[i + 1] & 255);
            }
            ++byteLength;
            bytesRead += byteLength;
            return firstByte;
        }

        // A zero first byte gives no length, so Long.MIN_VALUE is returned and bytesRead does not
        // advance.
        return Long.MIN_VALUE;
    }
}
