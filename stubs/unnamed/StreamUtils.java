// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copy(InputStream input, OutputStream output, boolean close) throws IOException {
    }
}
