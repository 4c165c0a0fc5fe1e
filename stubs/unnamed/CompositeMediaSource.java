// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.Allocator;

public abstract class CompositeMediaSource {
    public void maybeThrowSourceInfoRefreshError() {
    }

    public void updateMediaItem(MediaItem2 mediaItem) {
    }

    public abstract MediaItem2 getMediaItem();

    /**
     * Returns null here; media3's CompositeMediaSource returns the given mediaPeriodId unchanged
     * by default.
     */
    public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childId, MediaPeriodId mediaPeriodId) {
        return null;
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public void prepareSourceInternal(TransferListener mediaTransferListener) {
    }

    public void releaseSourceInternal() {
    }

    public abstract void onChildSourceInfoRefreshed(Object childSourceId, MediaSource mediaSource, Timeline timeline);

    public final void prepareChildSource(Object id, MediaSource mediaSource) {
    }

    public final void refreshSourceInfo(Timeline timeline) {
    }
}
