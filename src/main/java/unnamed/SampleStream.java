/*
 * Contract for a media sample source: readiness, error checks, reading samples into decoder
 * buffers, and skipping by position.
 */
package unnamed;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int readData(androidx.media3.exoplayer.FormatHolder formatHolder, androidx.media3.decoder.DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
