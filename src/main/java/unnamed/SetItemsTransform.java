/*
 * Chained after a set-items request's items are resolved. It wraps the resolved list, unchanged,
 * with the start index and position captured at construction, and returns them in an already
 * completed future.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Turns the items that onAddMediaItems resolved into the items and start position that
 * onSetMediaItems answers with.
 */
public final class SetItemsTransform implements AsyncFunction<List<MediaItem>, MediaSession.MediaItemsWithStartPosition> {
    public final LibraryCallback callback;
    /**
     * Index into the resolved list of the item to start on, and the start position in
     * milliseconds; both pass through as given.
     */
    public final int startIndex;
    public final long startPositionMs;

    public SetItemsTransform(LibraryCallback callback, int startIndex, long startPositionMs) {
        this.callback = callback;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final ListenableFuture<MediaSession.MediaItemsWithStartPosition> apply(List<MediaItem> items) {
        // No asynchronous work is left, so the result is an immediate future.
        return Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition(items, this.startIndex, this.startPositionMs));
    }
}
