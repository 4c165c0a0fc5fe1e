package unnamed;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Run on the cast thread: writes the artwork and subtitle files of all the given items, which the
 * receiver then fetches from the local content server.
 */
public final class ReplaceItemsCastTask implements Runnable {
    public final MediaLibrary library;
    public final List<MediaItem> mediaItems;

    public ReplaceItemsCastTask(MediaLibrary library, List<MediaItem> mediaItems) {
        this.library = library;
        this.mediaItems = mediaItems;
    }

    @Override
    public final void run() {
        this.library.writeArtworkFiles(null, this.mediaItems);
        this.library.writeSubtitleFiles(null, this.mediaItems);
    }
}
