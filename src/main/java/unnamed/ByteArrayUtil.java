package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Common utility functions for arrays. */
public final class ByteArrayUtil {

  /**
   * Concatenates byte arrays.
   *
   * @throws GeneralSecurityException if the total length exceeds {@code Integer.MAX_VALUE}
   */
  public static byte[] concat(byte[]... chunks) throws GeneralSecurityException {
    int length = 0;
    for (byte[] chunk : chunks) {
      // The check comes before the addition so the sum cannot overflow int. For example, a running
      // length of 2^31 - 10 followed by a 20-byte chunk throws instead of wrapping negative.
      if (length > Integer.MAX_VALUE - chunk.length) {
        throw new GeneralSecurityException("exceeded size limit");
      }
      length += chunk.length;
    }
    // With no chunks the result is an empty array.
    byte[] result = new byte[length];
    int pos = 0;
    for (byte[] chunk : chunks) {
      System.arraycopy(chunk, 0, result, pos, chunk.length);
      pos += chunk.length;
    }
    return result;
  }

  /**
   * Stores x xor y into result for the given length. The input buffers are not modified, but the
   * positions of all three buffers advance by length.
   */
  public static final void xorBuffers(ByteBuffer result, ByteBuffer x, ByteBuffer y, int length) {
    // All three buffers are checked before any byte is moved, so a rejected call leaves every
    // position unchanged.
    if (length < 0 || x.remaining() < length || y.remaining() < length
        || result.remaining() < length) {
        throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor "
          + "result in out-of-bond accesses.");
    }
    for (int i = 0; i < length; i++) {
      result.put((byte) (x.get() ^ y.get()));
    }
  }

  /**
   * Returns x xor y. None of x or y is modified.
   *
   * @param xOffset the offset of the input array x
   * @param yOffset the offset of the input array y
   * @param length the length of the xor computation
   */
  public static final byte[] xorArrays(byte[] x,
      int xOffset, int yOffset, byte[] y, int length) {
    // Subtraction keeps offset plus length from overflowing. For example, x.length 10 and length 4
    // allow xOffset up to 6.
    if (length < 0 || x.length - length < xOffset || y.length - length < yOffset) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
    byte[] result = new byte[length];
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (x[xOffset + i] ^ y[yOffset + i]);
    }
    return result;
  }

  /** Returns x xor y. */
  public static final byte[] xor(byte[] x, byte[] y) {
    if (x.length != y.length) {
      throw new IllegalArgumentException("The lengths of x and y should match.");
    }
    // The lengths are equal here, so the whole of both arrays is xored from offset 0.
    return xorArrays(x, 0, 0, y, x.length);
  }
  
  private ByteArrayUtil() {}
}
