/*
 * Represents an unsigned 64-bit value held as a BigInteger and converts it to and from eight
 * little-endian bytes. equals and hashCode go by the BigInteger value alone, and ZERO is a shared
 * zero constant.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;

public final class ZipEightByteInteger implements Serializable {
    public static final ZipEightByteInteger ZERO = new ZipEightByteInteger(0);

    public final BigInteger value;

    public ZipEightByteInteger(long value) {
        this(BigInteger.valueOf(value));
    }

    public ZipEightByteInteger(BigInteger value) {
        this.value = value;
    }

    public ZipEightByteInteger(byte[] bytes) {
        // Reads the value from the first eight bytes of the array.
        this(bytes, 0);
    }

    public ZipEightByteInteger(byte[] bytes, int offset) {
        this.value = bytesToBigInteger(bytes, offset);
    }

    public static byte[] getBytes(long value) {
        return getBytes(BigInteger.valueOf(value));
    }

    // Little-endian; bit 63 of the BigInteger becomes the top bit of the last byte.
    public static byte[] getBytes(BigInteger value) {
        byte[] result = new byte[8];
        // longValue keeps only the low 64 bits, so larger values wrap: 2^64 + 1 encodes the same
        // as 1.
        long val = value.longValue();
        // Each byte is masked out and shifted down, so 258 gives the bytes 2, 1 and then six
        // zeros.
        result[0] = (byte) ((val & 255));
        result[1] = (byte) ((val & 65280) >> 8);
        result[2] = (byte) ((val & 16711680) >> 16);
        result[3] = (byte) ((val & 4278190080L) >> 24);
        result[4] = (byte) ((val & 1095216660480L) >> 32);
        result[5] = (byte) ((val & 280375465082880L) >> 40);
        result[6] = (byte) ((val & 71776119061217280L) >> 48);
        result[7] = (byte) ((val & 9151314442816847872L) >> 56);
        if (value.testBit(63)) {
            result[7] = (byte) (result[7] | 128);
        }
        return result;
    }

    // Reads eight little-endian bytes as an unsigned value.
    public static BigInteger bytesToBigInteger(byte[] bytes, int offset) {
        // The array must hold at least offset + 8 bytes, or an ArrayIndexOutOfBoundsException is
        // thrown.
        int lastIndex = offset + 7;
        // Each byte is widened and masked to its own eight bits, so sign extension adds nothing.
        // The last mask is a positive long, so it can never include bit 63.
        long sum = (bytes[offset] & 255L)
                + (((long) bytes[offset + 1] << 8) & 65280L)
                + (((long) bytes[offset + 2] << 16) & 16711680L)
                + (((long) bytes[offset + 3] << 24) & 4278190080L)
                + (((long) bytes[offset + 4] << 32) & 1095216660480L)
                + (((long) bytes[offset + 5] << 40) & 280375465082880L)
                + (((long) bytes[offset + 6] << 48) & 71776119061217280L)
                + (((long) bytes[lastIndex] << 56) & 9151314442816847872L);
        BigInteger result = BigInteger.valueOf(sum);
        // The top bit of the last byte is restored with setBit, keeping the result positive. The
        // bytes 1, 0, 0, 0, 0, 0, 0, 0x80 therefore read as 2^63 + 1.
        return (bytes[lastIndex] & (-128)) == -128 ? result.setBit(63) : result;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // instanceof also returns false for null, so null is never equal.
        if (!(other instanceof ZipEightByteInteger)) {
            return false;
        }
        return value.equals(((ZipEightByteInteger) other).value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ZipEightByteInteger value: " + this.value;
    }
}
