// Stand-in for firebase-encoders-json's Encoder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public interface TypeWriter {
    void write(Object value, Object context) throws IOException;
}
