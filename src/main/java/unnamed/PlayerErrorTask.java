package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * Delivers a playback error to the listener wrapped by a MainThreadPlayerListener: mode 0
 * onPlayerError, mode 1 onPlayerErrorChanged.
 */
public final class PlayerErrorTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final PlaybackException error;
    public final int mode;

    public PlayerErrorTask(MainThreadPlayerListener listener, PlaybackException error, int mode) {
        this.listener = listener;
        this.error = error;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.listener.listener.onPlayerError(this.error);
        } else {
            this.listener.listener.onPlayerErrorChanged(this.error);
        }
    }
}
