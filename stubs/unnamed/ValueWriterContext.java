// Stand-in for firebase-encoders-json's ValueEncoderContext (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public interface ValueWriterContext {
    ValueWriterContext stringValue(String value) throws IOException;

    ValueWriterContext booleanValue(boolean value) throws IOException;
}
