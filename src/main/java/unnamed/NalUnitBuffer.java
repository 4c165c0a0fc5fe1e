/*
 * Accumulates bytes while collecting is true. append copies data from offset up to limit after the
 * current length, and grows the buffer to twice the needed size when it is too small.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    public boolean collecting;
    public byte[] buffer = new byte[128];
    public int headerLength;
    public int length;
    public int type;

    public NalUnitBuffer(int length) {
    }

    public final void append(int offset, int limit, byte[] data) {
        if (this.collecting) {
            limit -= offset;
            byte[] bArr = this.buffer;
            int length = bArr.length;
            int i = this.length + limit;
            if (length < i) {
                // E.g. length 120 plus 20 new bytes needs 140, which exceeds 128, so the buffer
                // becomes 280 bytes.
                this.buffer = Arrays.copyOf(bArr, i + i);
            }
            System.arraycopy(data, offset, this.buffer, this.length, limit);
            this.length += limit;
        }
    }
}
