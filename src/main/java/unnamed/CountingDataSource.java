/*
 * ByteDataSource wrapper that forwards every call to an upstream source and adds the byte count of
 * each successful read to bytesRead. open records the requested URI, replaces it with the
 * upstream's resolved URI once opening succeeds, and captures the upstream's headers.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements ByteDataSource {
    /**
     * Running total across all opens; open never resets it, and an end-of-input result of -1 adds
     * nothing.
     */
    public long bytesRead;
    public Uri uri;
    public final ByteDataSource upstream;

    public Map responseHeaders;

    public CountingDataSource(ByteDataSource upstream) {
        this.upstream = upstream;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Set before the upstream open so that a failing open still leaves the requested URI and
        // empty headers in place.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        ByteDataSource source = this.upstream;
        long a = source.open(dataSpec);
        Uri e = source.getUri();
        // Throws a NullPointerException if the upstream reports no URI after opening.
        e.getClass();
        this.uri = e;
        this.responseHeaders = source.getResponseHeaders();
        return a;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(int offset, int length, byte[] buffer) throws IOException {
        int f = this.upstream.read(offset, length, buffer);
        if (f != -1) {
            this.bytesRead += f;
        }
        return f;
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }
}
