/*
 * A posted task that applies one playback speed to the static cast player when it runs.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Sets the cast player's playback speed. */
public final class CastSpeedTask implements Runnable {
    public final float speed;

    public CastSpeedTask(float speed) {
        this.speed = speed;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Skipped once casting is inactive or the player is null.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        player.setPlaybackSpeed(this.speed);
    }
}
