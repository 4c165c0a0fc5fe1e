/*
 * Orders byte sequences lexicographically, comparing bytes as unsigned values and falling back to
 * length.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayLexComparator implements Comparator {

    @Override
    public final int compare(Object left_, Object right_) {
        ByteSequence left = (ByteSequence) left_;
        ByteSequence right = (ByteSequence) right_;

        int result;

        ByteIterator leftIter = left.iterator();
        ByteIterator rightIter = right.iterator();

        while (leftIter.hasNext() && rightIter.hasNext()) {
            int left0, right0;
            // Masking with 255 makes bytes unsigned, so 0x80 compares as 128, above 0x7F, not as
            // -128.
            left0 = leftIter.nextByte() & 255;
            right0 = rightIter.nextByte() & 255;

            result = Integer.valueOf(left0).compareTo(Integer.valueOf(right0));

            if (result != 0) {
                return result;
            }
        }

        // If one sequence is a prefix of the other, the shorter one sorts first; equal bytes and
        // equal sizes give 0.
        int sizeCompare = Integer.valueOf(left.size()).compareTo(Integer.valueOf(right.size()));
        return sizeCompare;
    }
}
