package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

/**
 * Inserts (mode 0) or replaces (mode 1) one item at an index on the cast player, then enables the
 * subtitle track again through applyCastRepeat.
 */
public final class CastItemTask implements Runnable {
    public final MediaLibrary library;
    public final int index;
    public final MediaItem mediaItem;
    public final int mode;

    public CastItemTask(MediaLibrary library, int index, MediaItem mediaItem, int mode) {
        this.library = library;
        this.index = index;
        this.mediaItem = mediaItem;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.addMediaItem(this.index, this.mediaItem);
        } else {
            player.replaceMediaItem(this.index, this.mediaItem);
        }
        this.library.applyCastRepeat();
    }
}
