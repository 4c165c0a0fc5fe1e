/*
 * An InflaterInputStream whose constructors and read methods hand straight to the parent; only
 * fill() adds a step after refilling the inflater's input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class SafeInflaterStream extends InflaterInputStream {
    public SafeInflaterStream(InputStream in) {
        super(in);
    }

    public SafeInflaterStream(InputStream in, Inflater inf) {
        super(in, inf);
    }

    public SafeInflaterStream(InputStream in, Inflater inf, int size) {
        super(in, inf, size);
    }

    @Override
    public final void fill() throws IOException {
        super.fill();

        // Asks the inflater for its remaining input count after each refill; the value is neither
        // stored nor returned.
        this.inf.getRemaining();
    }

    @Override
    public final int read() throws IOException {
        return super.read();
    }

    @Override
    public final int read(byte[] result, int offset, int size) throws IOException {
        return super.read(result, offset, size);
    }
}
