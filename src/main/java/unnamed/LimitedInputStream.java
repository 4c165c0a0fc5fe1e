/*
 * Counts the bytes that pass through the wrapped stream in bytesRead.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

    public final long limit;
    public long bytesRead = 0L;

    public LimitedInputStream(InputStream inputStream, long limit) {
        super(inputStream);
        this.limit = limit;
    }

    @Override
    public final int read() throws IOException {
        int result = super.read();
        // End of stream (-1) adds nothing to the count.
        if (result != -1) {
            ++bytesRead;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // FilterInputStream's read(byte[]) calls this overload, so those reads are counted too; a
        // -1 result adds nothing.
        int bytesReadCount = super.read(buffer, offset, length);
        if (bytesReadCount != -1) {
            bytesRead += bytesReadCount;
        }
        return bytesReadCount;
    }
}
