// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.Map;

public interface UpstreamSource {
    long open(SourceSpec dataSpec);

    Map getResponseHeaders();

    void addTransferListener(TransferObserver observer);

    Uri getUri();

    int read(int offset, int length, byte[] target) throws IOException;

    void close();
}
