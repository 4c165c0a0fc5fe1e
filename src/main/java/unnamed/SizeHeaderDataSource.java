/*
 * Wraps an upstream source and passes through at most chunkSize bytes of payload before each
 * metadata block. It reads each block, strips its trailing zeros and writes the rest as one
 * metadata sample on the MediaLoadTask. open and close throw UnsupportedOperationException, while
 * the URI, headers and transfer listeners go to the upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Reads from an upstream source whose data carries a length-prefixed metadata block after every
 * chunk, and hands each non-empty block on as a metadata sample.
 */
public final class SizeHeaderDataSource implements UpstreamSource {

    public final MetadataListener tracker;
    /**
     * One-byte scratch buffer for the length byte at the start of each metadata block.
     */
    public final byte[] buffer;
    public final int chunkSize;
    /**
     * Payload bytes left before the next metadata block; it starts at chunkSize and is reset to
     * chunkSize after every block.
     */
    public int remaining;
    public final UpstreamSource upstream;

    public SizeHeaderDataSource(UpstreamSource upstreamDataSource, int chunkSize, MetadataListener metadataTrack) {
        // A chunk size of zero or less is rejected.
        MiscUtils.checkArgument(chunkSize > 0);
        this.upstream = upstreamDataSource;
        this.chunkSize = chunkSize;
        this.tracker = metadataTrack;
        this.buffer = new byte[1];
        this.remaining = chunkSize;
    }

    @Override
    public final long open(SourceSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferObserver observer) {
        observer.getClass();
        this.upstream.addTransferListener(observer);
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(int offset, int length, byte[] target) throws IOException {
        // The next metadata block is read only when a read arrives after the chunk is used up, not
        // as soon as the chunk ends.
        if (this.remaining == 0) {
            if (this.upstream.read(0, 1, this.buffer) != -1) {
                // The length byte counts the metadata in units of 16 bytes.
                int metadataLength = (this.buffer[0] & 255) << 4;
                // A length byte of 3 gives 48 metadata bytes. A length byte of 0 means an empty
                // block, and then only the counter is reset.
                if (metadataLength != 0) {
                    byte[] metadata = new byte[metadataLength];
                    int position = 0;
                    int toRead = metadataLength;
                    while (toRead > 0) {
                        int bytesRead = this.upstream.read(position, toRead, metadata);
                        // Input that ends inside a block makes the read return -1 and leaves
                        // remaining at 0.
                        if (bytesRead == -1) {
                            return -1;
                        }
                        position += bytesRead;
                        toRead -= bytesRead;
                    }
                    // Strip the zero padding at the end.
                    while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                        metadataLength--;
                    }
                    if (metadataLength > 0) {
                        ParsableBytes data = new ParsableBytes(metadata, metadataLength);
                        // The listener must be a MediaLoadTask.
                        MediaLoadTask task = (MediaLoadTask) this.tracker;
                        long timeUs;
                        // The first sample is stamped with the seek time, and later ones with the
                        // larger of the seek time and the period's largest queued timestamp.
                        if (!task.seenMetadata) {
                            timeUs = task.seekTimeUs;
                        } else {
                            timeUs = Math.max(task.period.largestQueuedTimestampUs(true), task.seekTimeUs);
                        }
                        int bytesLeft = data.bytesLeft();
                        SampleOutput output = task.metadataOutput;
                        output.getClass();
                        output.writeSampleData(data, bytesLeft);
                        // All the data just queued is written as one sample with flags 1 and
                        // offset 0.
                        output.writeSampleMetadata(timeUs, 1, bytesLeft, 0, null);
                        task.seenMetadata = true;
                    }
                }
                this.remaining = this.chunkSize;
            } else {
                return -1;
            }
        }
        // Reads never cross a chunk boundary, so a caller can get fewer bytes than it asked for:
        // with 100 remaining and a length of 4096, at most 100 bytes come back.
        int bytesRead = this.upstream.read(offset, Math.min(this.remaining, length), target);
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
            return bytesRead;
        }
        // End of input leaves remaining unchanged.
        return bytesRead;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }
}
