/*
 * Runnable that hands loaded children for a media item back to its MediaLibrary. storeChildren
 * runs before notifyChildren, so the children are already recorded under that mediaId when
 * notification starts, and both calls use the same list.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class MediaItemLoadTask implements Runnable {

    public final MediaLibrary owner;
    public final List children;
    public final MediaItem mediaItem;

    public MediaItemLoadTask(MediaLibrary owner, List children, MediaItem mediaItem) {
        this.owner = owner;
        this.children = children;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void run() {
        MediaItem mediaItem = this.mediaItem;
        String mediaId = mediaItem.mediaId;
        MediaLibrary owner = this.owner;
        List children = this.children;
        owner.storeChildren(mediaId, children);
        owner.notifyChildren(mediaItem.mediaId, children);
    }
}
