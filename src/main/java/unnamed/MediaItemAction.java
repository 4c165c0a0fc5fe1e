/*
 * Wraps an ArtworkLoader in a Runnable so the load can be posted or queued for the item that now
 * plays.
 */
package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Loads the artwork of the item that now plays.
 */
public final class MediaItemAction implements Runnable {
    public final ServicePlayerListener listener;
    public final MediaItem mediaItem;

    public MediaItemAction(ServicePlayerListener listener, MediaItem mediaItem) {
        this.listener = listener;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void run() {
        // A new loader is built on each run and runs synchronously on the calling thread.
        new ArtworkLoader(this.listener, this.mediaItem).run();
    }
}
