/*
 * Steps the shared cast player's device volume down for mode 0 and up for any other mode.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Lowers (mode 0) or raises (mode 1) the cast device's volume by one step. */
public final class CastDeviceVolumeTask implements Runnable {
    public final MediaLibrary library;
    /**
     * Passed unchanged to the player as its volume flags.
     */
    public final int flags;
    public final int mode;

    public CastDeviceVolumeTask(MediaLibrary library, int flags, int mode) {
        this.library = library;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Skipped when casting has ended or no cast player exists.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.decreaseDeviceVolume(this.flags);
        } else {
            player.increaseDeviceVolume(this.flags);
        }
    }
}
