// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;

public interface MediaSource {
    void updateMediaItem(MediaItem2 mediaItem);

    MediaItem2 getMediaItem();

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);
}
