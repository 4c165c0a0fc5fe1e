// Stand-in for an mp4parser internal (shrunk copy; not served under this name).
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferDataSource extends DataSource {
    public ByteBuffer buffer;

    public long position() {
        return 0L;
    }
}
