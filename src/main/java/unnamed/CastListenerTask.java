package unnamed;

import androidx.media3.cast.CastPlayer;

/**
 * Removes (mode 0) or adds (mode 1) a listener wrapper on the cast player. Unlike the other cast
 * tasks it also runs while the cast player is still being set up.
 */
public final class CastListenerTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final int mode;

    public CastListenerTask(MainThreadPlayerListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (player == null) {
            return;
        }
        if (this.mode == 0) {
            player.removeListener(this.listener);
        } else {
            player.addListener(this.listener);
        }
    }
}
