// Stand-in for firebase-encoders-json's ObjectEncoderContext (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public interface FieldWriterContext {
    FieldWriterContext objectField(FieldInfo field, Object value) throws IOException;

    FieldWriterContext longField(FieldInfo field, long value) throws IOException;
}
