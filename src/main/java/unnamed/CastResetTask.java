package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Sets the cast player's items with a resetPosition flag: mode 0 takes a list of items, mode 1 a
 * single item. The subtitle track is enabled again afterwards.
 */
public final class CastResetTask implements Runnable {
    public final MediaLibrary library;
    public final Object items;
    public final boolean resetPosition;
    public final int mode;

    public CastResetTask(MediaLibrary library, Object items, boolean resetPosition, int mode) {
        this.library = library;
        this.items = items;
        this.resetPosition = resetPosition;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.setMediaItems((List<MediaItem>) this.items, this.resetPosition);
        } else {
            player.setMediaItem((MediaItem) this.items, this.resetPosition);
        }
        this.library.applyCastRepeat();
    }
}
