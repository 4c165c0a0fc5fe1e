/*
 * A posted task holding one volume value, which is applied to the static cast player when the task
 * runs.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Sets the cast player's volume. */
public final class CastVolumeTask implements Runnable {
    public final MediaLibrary library;
    public final float volume;
    public final int mode;

    public CastVolumeTask(MediaLibrary library, float volume, int mode) {
        this.library = library;
        this.volume = volume;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Nothing is set when casting is off or no cast player exists at run time.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        player.setVolume(this.volume);
    }
}
