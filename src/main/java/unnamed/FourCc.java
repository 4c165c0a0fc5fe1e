package unnamed;

/** A four character code packed into a 32-bit integer. */
public class FourCc {

  /** The FourCC code. */
  public final int code;

  /** Creates an instance for the given FourCC code. */
  public FourCc(int code) {
    this.code = code;
  }

  /** Returns the highest byte of the four-byte {@link FourCc} code. */
  public static int highByte(int code) {
    // The mask is needed because >> keeps the sign: 0x80000000 >> 24 is -128, and & 0xFF turns it
    // into 128.
    return (code >> 24) & 0xFF;
  }

  /**
   * Returns the {@link FourCc} as a four-character string.
   *
   * @param code The {@link FourCc} as an integer.
   */
  public static String toFourCcString(int code) {
    // The leading "" makes + build a string; without it the first chars would be added as numbers.
    return "" + (char) ((code >> 24) & 255)
        + (char) ((code >> 16) & 255)
        + (char) ((code >> 8) & 255)
        + (char) (code & 255);
  }

  @Override
  public String toString() {
    return toFourCcString(code);
  }
}
