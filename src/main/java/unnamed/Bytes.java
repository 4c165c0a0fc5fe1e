/*
 * Sets up shared constants, the UTF-8 charset and a zero-length byte array, then builds an
 * ArrayReader over that empty array and adjusts its size fields. A MalformedDataException from
 * this setup becomes an IllegalArgumentException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class Bytes {
    public static final Charset UTF8;
    public static final byte[] EMPTY_BYTES;
    static {
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ArrayReader reader = new ArrayReader(EMPTY_BYTES, 0, 0, false, null);
        try {
            if (false) {
                throw (MalformedDataException) null;
            } else {
                // Merges sizeAfterLimit into bufferSize. A positive total then moves wholly into
                // sizeAfterLimit and leaves bufferSize at 0, while a total of zero or less clears
                // sizeAfterLimit.
                int j = reader.bufferSize + reader.sizeAfterLimit;
                reader.bufferSize = j;
                int k = j;
                if (k > 0) {
                    reader.sizeAfterLimit = j;
                    reader.bufferSize = j - j;
                } else {
                    reader.sizeAfterLimit = 0;
                }
            }

        } catch (MalformedDataException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
