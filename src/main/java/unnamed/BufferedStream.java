/*
 * InputStream base whose setPosition accepts an offset but ignores it.
 */
package unnamed;

import java.io.InputStream;

public abstract class BufferedStream extends InputStream {
    // Intentionally does nothing.
    public final void setPosition(int offset) {
    }
}
