package unnamed;

import androidx.media3.cast.CastPlayer;

/**
 * Passes one int to the cast player: mode 0 removes the item at that index, 1 seeks to the default
 * position of that item and 2 sets it as repeat mode.
 */
public final class CastIndexTask implements Runnable {
    public final int value;
    public final int mode;

    public CastIndexTask(int value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                player.removeMediaItem(this.value);
                break;
            case 1:
                player.seekToDefaultPosition(this.value);
                break;
            default:
                player.setRepeatMode(this.value);
                break;
        }
    }
}
