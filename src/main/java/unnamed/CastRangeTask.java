package unnamed;

import androidx.media3.cast.CastPlayer;

/** Moves one item (mode 0) or removes a range of items (mode 1) on the cast player. */
public final class CastRangeTask implements Runnable {
    public final int first;
    public final int second;
    public final int mode;

    public CastRangeTask(int first, int second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mode == 0) {
            player.moveMediaItem(this.first, this.second);
        } else {
            player.removeMediaItems(this.first, this.second);
        }
    }
}
