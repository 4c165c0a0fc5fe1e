/*
 * Combines several child media sources into one source that exposes the first child's timeline and
 * media item. Each child reports its timeline through onChildSourceInfoRefreshed. Once all
 * children have reported, the source refreshes with timelines[0]. A period-count mismatch is
 * instead stored in pendingError and thrown from maybeThrowSourceInfoRefreshError. createPeriod
 * builds one child period per source at the same period index, and releaseSourceInternal resets
 * the per-preparation state so the source can be prepared again.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.DefaultCompositeSequenceableLoaderFactory;
import androidx.media3.exoplayer.upstream.Allocator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * A {@link MediaSource} that merges multiple child sources into a single source.
 *
 * <p>All child timelines must have the same number of periods.
 */
public final class MergingMediaSource extends CompositeMediaSource {

    /**
     * Fallback item whose media id is MergingMediaSource, returned by getMediaItem when there are
     * no children.
     */
    public static final MediaItem2 MEDIA_ITEM;
    public final MediaSource[] mediaSources;
    public IoExceptionWithCode pendingError;
    public final ArrayList<MediaSource> pendingMediaSources;
    public final DefaultCompositeSequenceableLoaderFactory sequenceableLoaderFactory;
    /**
     * -1 until the first child timeline arrives, and from then on the period count every other
     * child must match.
     */
    public int periodCount;
    public final Timeline[] timelines;
    /**
     * Indexed [period][child] and allocated once the period count is known; for example, 3 periods
     * and 2 children give long[3][2], starting at zero.
     */
    public long[][] periodTimeOffsetsUs;

    static {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.mediaId = "MergingMediaSource";
        MEDIA_ITEM = builder.build();
    }

    public MergingMediaSource(boolean adjustPeriodTimeOffsets, boolean adjustPeriodIds, MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
        this.sequenceableLoaderFactory = new DefaultCompositeSequenceableLoaderFactory();
        this.pendingMediaSources = new ArrayList<>(Arrays.asList(mediaSources));
        this.periodCount = -1;
        this.timelines = new Timeline[mediaSources.length];
        this.periodTimeOffsetsUs = new long[0][];
        new HashMap();
        new HashKeysMultimapBuilder(8).arrayListValues().build();
    }

    @Override // unnamed.CompositeMediaSource
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            IoExceptionWithCode iOException = this.pendingError;
            if (iOException != null) {
                throw iOException;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // unnamed.CompositeMediaSource
    public final void updateMediaItem(MediaItem2 mediaItem) {
        // Only the first child receives the update, so this needs at least one child.
        this.mediaSources[0].updateMediaItem(mediaItem);
    }

    @Override // unnamed.CompositeMediaSource
    public final MediaItem2 getMediaItem() {
        MediaSource[] mediaSources = this.mediaSources;
        return mediaSources.length > 0 ? mediaSources[0].getMediaItem() : MEDIA_ITEM;
    }

    @Override // unnamed.CompositeMediaSource
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childMediaPeriodId, MediaPeriodId mediaPeriodId) {
        // childMediaPeriodId is the child's index; only child 0's period ids are passed through,
        // and the ids of all other children map to null.
        if (((Integer) childMediaPeriodId).intValue() == 0) {
            return mediaPeriodId;
        }
        return null;
    }

    @Override // unnamed.CompositeMediaSource
    public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        int length = this.mediaSources.length;
        MediaPeriod[] periods = new MediaPeriod[length];
        // The period index is looked up in the first child's timeline and reused for every child,
        // which relies on all timelines being set and having equal period counts.
        int periodIndex = this.timelines[0].getIndexOfPeriod(id.periodUid);
        for (int i = 0; i < length; i++) {
            MediaPeriodId childId = id.copyWithPeriodUid(this.timelines[i].getUidOfPeriod(periodIndex));
            MediaSource mediaSource = this.mediaSources[i];
            // Each child starts at the requested position minus its offset for this period; for
            // example, 5,000,000 us minus an offset of 1,000,000 us gives 4,000,000 us.
            long j = startPositionUs - this.periodTimeOffsetsUs[periodIndex][i];
            periods[i] = mediaSource.createPeriod(childId, allocator, j);
        }
        return new MergingMediaPeriod(this.sequenceableLoaderFactory, this.periodTimeOffsetsUs[periodIndex], periods);
    }

    @Override // unnamed.CompositeMediaSource
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MergingMediaPeriod mergingPeriod = (MergingMediaPeriod) mediaPeriod;
        int i = 0;
        while (true) {
            MediaSource[] sources = this.mediaSources;
            if (i >= sources.length) {
                return;
            }
            MediaPeriod childPeriod = mergingPeriod.periods[i];
            // Children may be wrapped in TimeOffsetMediaPeriod inside the merging period, so each
            // one is unwrapped and each source releases the exact period it created.
            if (childPeriod instanceof TimeOffsetMediaPeriod) {
                childPeriod = ((TimeOffsetMediaPeriod) childPeriod).mediaPeriod;
            }
            sources[i].releasePeriod(childPeriod);
            i++;
        }
    }

    @Override // unnamed.CompositeMediaSource
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        int i = 0;
        while (true) {
            MediaSource[] sources = this.mediaSources;
            if (i >= sources.length) {
                return;
            }
            prepareChildSource(i, sources[i]);
            i++;
        }
    }

    @Override // unnamed.CompositeMediaSource
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        Arrays.fill(this.timelines, (Object) null);
        this.periodCount = -1;
        this.pendingError = null;
        this.pendingMediaSources.clear();
        Collections.addAll(this.pendingMediaSources, this.mediaSources);
    }

    @Override // unnamed.CompositeMediaSource
    public final void onChildSourceInfoRefreshed(Object childSourceId, MediaSource mediaSource, Timeline timeline) {
        // Once an error is recorded, further child timelines are ignored until
        // releaseSourceInternal clears it.
        if (this.pendingError != null) {
            return;
        }
        if (this.periodCount == -1) {
            // Solo se llena la primera vez
            this.periodCount = timeline.getPeriodCount();
        } else if (timeline.getPeriodCount() != this.periodCount) {
            // Mismatched period counts are stored rather than thrown here, and surface later from
            // maybeThrowSourceInfoRefreshError.
            this.pendingError = new IoExceptionWithCode(0);
            return;
        }
        if (this.periodTimeOffsetsUs.length == 0) {
            this.periodTimeOffsetsUs = (long[][]) Array.newInstance((Class<?>) Long.TYPE, new int[]{this.periodCount, this.timelines.length});
        }
        this.pendingMediaSources.remove(mediaSource);
        this.timelines[((Integer) childSourceId).intValue()] = timeline;
        // The last child to report triggers the refresh; any later report from any child refreshes
        // again with the first timeline.
        if (this.pendingMediaSources.isEmpty()) {
            refreshSourceInfo(this.timelines[0]);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
