// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import java.io.IOException;
import java.util.Map;

public interface ByteDataSource {
    long open(DataSpec dataSpec) throws IOException;

    Map getResponseHeaders();

    void addTransferListener(TransferListener listener);

    Uri getUri();

    int read(int offset, int length, byte[] buffer) throws IOException;

    void close() throws IOException;
}
