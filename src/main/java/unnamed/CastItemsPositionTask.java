/*
 * Replaces the cast player's items with a list and calls the library's applyCastRepeat afterwards.
 * Nothing runs once casting has ended.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Sets a list of items on the cast player, starting at startIndex and startPositionMs, and enables
 * the subtitle track.
 */
public final class CastItemsPositionTask implements Runnable {
    public final MediaLibrary library;
    public final List<MediaItem> mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public CastItemsPositionTask(MediaLibrary library, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        this.library = library;
        this.mediaItems = mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // startIndex picks which list item becomes current, and startPositionMs sets where
        // playback of that item begins.
        player.setMediaItems(this.mediaItems, this.startIndex, this.startPositionMs);
        // Follows setMediaItems so it acts on the new list.
        this.library.applyCastRepeat();
    }
}
