package unnamed;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Run on the cast thread: writes the artwork and subtitle files of the given items except
 * currentItem, whose files were written before the items went to the receiver.
 */
public final class ResetItemsCastTask implements Runnable {
    public final MediaLibrary library;
    public final List<MediaItem> mediaItems;
    public final MediaItem currentItem;

    public ResetItemsCastTask(MediaLibrary library, List<MediaItem> mediaItems, MediaItem currentItem) {
        this.library = library;
        this.mediaItems = mediaItems;
        this.currentItem = currentItem;
    }

    @Override
    public final void run() {
        this.library.writeArtworkFiles(this.currentItem.mediaId, this.mediaItems);
        this.library.writeSubtitleFiles(this.currentItem.mediaId, this.mediaItems);
    }
}
