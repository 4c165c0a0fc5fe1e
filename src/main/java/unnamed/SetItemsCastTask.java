package unnamed;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Run on the cast thread: writes the artwork and subtitle files of the given items except the
 * first, whose files were written before the items went to the receiver.
 */
public final class SetItemsCastTask implements Runnable {
    public final MediaLibrary library;
    public final List<MediaItem> mediaItems;

    public SetItemsCastTask(MediaLibrary library, List<MediaItem> mediaItems) {
        this.library = library;
        this.mediaItems = mediaItems;
    }

    @Override
    public final void run() {
        this.library.writeArtworkFiles(this.mediaItems.get(0).mediaId, this.mediaItems);
        this.library.writeSubtitleFiles(this.mediaItems.get(0).mediaId, this.mediaItems);
    }
}
