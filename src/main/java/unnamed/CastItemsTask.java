package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Sets (mode 0) or appends (mode 1) a list of items on the cast player, then enables the subtitle
 * track again through applyCastRepeat.
 */
public final class CastItemsTask implements Runnable {
    public final int mode;
    public final MediaLibrary library;
    public final List<MediaItem> mediaItems;

    public CastItemsTask(int mode, MediaLibrary library, List<MediaItem> mediaItems) {
        this.mode = mode;
        this.library = library;
        this.mediaItems = mediaItems;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.setMediaItems(this.mediaItems);
        } else {
            player.addMediaItems(this.mediaItems);
        }
        this.library.applyCastRepeat();
    }
}
