/*
 * A posted task that holds one seek position and applies it to the static cast player when it
 * runs.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Seeks the cast player within its current item. */
public final class CastSeekTask implements Runnable {
    public final long positionMs;

    public CastSeekTask(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Casting may have ended between posting and running, so the seek is dropped then.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        player.seekTo(this.positionMs);
    }
}
