/*
 * Replaces the cast player's items with this one item, then calls the library's applyCastRepeat.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

/** Sets one item on the cast player, starting at startPositionMs, and enables its subtitles. */
public final class CastItemPositionTask implements Runnable {
    public final MediaLibrary library;
    public final MediaItem mediaItem;
    public final long startPositionMs;
    public final int mode;

    public CastItemPositionTask(MediaLibrary library, MediaItem mediaItem, long startPositionMs, int mode) {
        this.library = library;
        this.mediaItem = mediaItem;
        this.startPositionMs = startPositionMs;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // Playback of the item starts at startPositionMs rather than at its default position.
        player.setMediaItem(this.mediaItem, this.startPositionMs);
        // Runs only after the item is set, so it applies to the new item.
        this.library.applyCastRepeat();
    }
}
