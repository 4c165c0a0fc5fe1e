/*
 * Wraps a sample stream whose timestamps sit offsetUs earlier than the caller's timeline, shifting
 * positions down on skip and sample times up on read.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

public final class OffsetSampleStream implements SampleStream {

    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream delegate, long l) {
        this.delegate = delegate;
        this.offsetUs = l;
    }

    @Override
    public final int skipData(long positionUs) {
        // With offsetUs 1,000,000, skipping to 1,500,000 asks the delegate to skip to 500,000.
        return this.delegate.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        SampleStream stream = this.delegate;
        int result = stream.readData(formatHolder, decoderInputBuffer, readFlags);
        // Only a -4 result shifts the buffer time, so 500,000 becomes 1,500,000; other results
        // leave it untouched.
        if (result == -4) {
            long timeUs = decoderInputBuffer.timeUs;
            long adjustedTimeUs = timeUs + this.offsetUs;
            decoderInputBuffer.timeUs = adjustedTimeUs;
        }
        return result;
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }
}
