// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import java.io.IOException;

public interface PeekableInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
