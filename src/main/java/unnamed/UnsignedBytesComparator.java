/*
 * Compares two ByteSequence values byte by byte as unsigned numbers and uses size only when one is
 * a prefix of the other.
 */
package unnamed;

import java.util.Comparator;

/** Orders byte sequences by their unsigned byte values, then by their size. */
public final class UnsignedBytesComparator implements Comparator {

  @Override
  public final int compare(Object a, Object b) {
    ByteSequence h1 = (ByteSequence) a;
    ByteSequence h2 = (ByteSequence) b;

    ByteIterator it1 = new ByteIterator(h1);
    ByteIterator it2 = new ByteIterator(h2);
    while (it1.hasNext() && it2.hasNext()) {
      // Masking with 0xff turns byte 0x80 into 128 instead of -128, so it sorts after 0x7f.
      int cmp = Integer.valueOf(it1.nextByte() & 0xff).compareTo(Integer.valueOf(it2.nextByte() & 0xff));
      if (cmp != 0) {
        return cmp;
      }
    }

    // For example, 01 02 against 01 02 03 ties on the two shared bytes, and then sizes 2 and 3 put
    // the shorter sequence first.
    return Integer.valueOf(h1.size()).compareTo(Integer.valueOf(h2.size()));
  }
}
