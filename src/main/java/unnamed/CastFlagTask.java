package unnamed;

import androidx.media3.cast.CastPlayer;

/** Passes a flag to the cast player: mode 0 sets shuffle mode, mode 1 sets playWhenReady. */
public final class CastFlagTask implements Runnable {
    public final boolean value;
    public final int mode;

    public CastFlagTask(boolean value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.setShuffleModeEnabled(this.value);
        } else {
            player.setPlayWhenReady(this.value);
        }
    }
}
