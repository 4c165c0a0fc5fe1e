package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

import java.util.List;

/** Inserts a list of items at an index on the cast player and enables the subtitle track. */
public final class CastItemsAtTask implements Runnable {
    public final MediaLibrary library;
    public final int index;
    public final List<MediaItem> mediaItems;
    public final int mode;

    public CastItemsAtTask(MediaLibrary library, int index, List<MediaItem> mediaItems, int mode) {
        this.library = library;
        this.index = index;
        this.mediaItems = mediaItems;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        player.addMediaItems(this.index, this.mediaItems);
        this.library.applyCastRepeat();
    }
}
