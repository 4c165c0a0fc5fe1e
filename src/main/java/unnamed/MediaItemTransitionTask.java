package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Delivers a media item transition to the listener wrapped by a MainThreadPlayerListener. For
 * reason 1 the playlist index has already been taken when the event arrived.
 */
public final class MediaItemTransitionTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final int reason;
    public final MediaItem mediaItem;

    public MediaItemTransitionTask(MainThreadPlayerListener listener, int reason, MediaItem mediaItem) {
        this.listener = listener;
        this.reason = reason;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void run() {
        this.listener.listener.onMediaItemTransition(this.mediaItem, this.reason);
    }
}
