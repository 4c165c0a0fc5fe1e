/*
 * A posted task that carries an item index and a position to the static cast player and seeks
 * there when it runs.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Seeks the cast player to a position in the item at mediaItemIndex. */
public final class CastSeekToItemTask implements Runnable {
    public final int mediaItemIndex;
    public final long positionMs;

    public CastSeekToItemTask(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Nothing happens if casting has stopped or the player was released before this ran.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        player.seekTo(this.mediaItemIndex, this.positionMs);
    }
}
