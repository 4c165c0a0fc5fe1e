/*
 * Sets the shared cast player's device mute state, skipped once casting has ended.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Mutes or unmutes the cast device. */
public final class CastMuteTask implements Runnable {
    public final MediaLibrary library;
    public final boolean muted;
    public final int flags;
    public final int mode;

    public CastMuteTask(MediaLibrary library, boolean muted, int flags, int mode) {
        this.library = library;
        this.muted = muted;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // flags is passed unchanged as the player's volume flags.
        player.setDeviceMuted(this.muted, this.flags);
    }
}
