package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Stream cipher keyed by exactly 32 bytes. Subclasses build each block's 16-word state from the
 * nonce words and a counter.
 */
public abstract class StreamCipherBase {
  public final int[] state;
  public final int counter;

  public StreamCipherBase(final byte[] key, int counter) throws InvalidKeyException {
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }

    state = StreamCipherUtil.toIntArray(key);
    this.counter = counter;
  }

  /**
   * Generates a keyStream block.
   *
   * @param nonce an immutable sequence of nonce bytes
   * @param counterValue the block counter value
   * @return a block of keystream bytes.
   */
  public final ByteBuffer keystreamBlock(byte[] nonce, int counterValue) {
    int[] nonceInts = StreamCipherUtil.toIntArray(nonce);
    int[] shuffled = shuffle(nonceInts, counterValue);

    // Copy working state.
    int[] input = shuffled.clone();
    // This runs on the clone, so the words in shuffled are still intact for the sum below.
    StreamCipherUtil.shuffleState(input);
    // Add the shuffled copy onto the state.
    for (int i = 0; i < shuffled.length; i++) {
      // int addition wraps modulo 2^32.
      shuffled[i] += input[i];
    }

    // The 16 ints fill all 64 bytes in little-endian order. The int view inherits that order, and
    // the block's position stays 0.
    ByteBuffer keyStreamBlock = ByteBuffer.allocate(64)
        .order(ByteOrder.LITTLE_ENDIAN);
    keyStreamBlock.asIntBuffer().put(shuffled, 0, 16);
    return keyStreamBlock;
  }

  /**
   * XORs the keystream with in and writes the result to out.
   *
   * @throws GeneralSecurityException if the nonce is the wrong size.
   */
  public final void encrypt(byte[] nonce, ByteBuffer out, ByteBuffer in)
      throws GeneralSecurityException {
    // The nonce length is checked before anything is read or written.
    if (nonce.length != nonceLength()) {
      throw new GeneralSecurityException(
          "The nonce length (in bytes) must be " + nonceLength());
    }

    int inLength = in.remaining();
    int blockCounter = counter;

    // For example, 150 bytes gives 2 full blocks plus 22 bytes. The extra iteration handles the
    // remainder, which is 0 when the input is a multiple of 64.
    final int numFull = inLength / 64;
    final int last = inLength % 64;

    for (int i = 0; i < numFull + 1; i++) {
      ByteBuffer keyStreamBlock = keystreamBlock(
          nonce, blockCounter + i);
      int xorLength = 64;
      if (i == numFull) {
        xorLength =  last;
      }

      // out needs at least as many bytes remaining as in. The positions of in and out advance by
      // xorLength.
      ByteArrayUtil.xorBuffers(out, in, keyStreamBlock, xorLength);
    }
  }

  /**
   * @return The block state for the given nonce words and counter value.
   */
  public abstract int[] shuffle(int[] nonceInts, int counterValue);

  /**
   * @return The nonce length in bytes.
   */
  public abstract int nonceLength();
}
