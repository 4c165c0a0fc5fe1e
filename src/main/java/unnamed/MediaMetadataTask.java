package unnamed;

import androidx.media3.common.MediaMetadata;

/**
 * Delivers metadata to the listener wrapped by a MainThreadPlayerListener: mode 0 the media
 * metadata, mode 1 the playlist metadata.
 */
public final class MediaMetadataTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final MediaMetadata mediaMetadata;
    public final int mode;

    public MediaMetadataTask(MainThreadPlayerListener listener, MediaMetadata mediaMetadata, int mode) {
        this.listener = listener;
        this.mediaMetadata = mediaMetadata;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.listener.listener.onMediaMetadataChanged(this.mediaMetadata);
        } else {
            this.listener.listener.onPlaylistMetadataChanged(this.mediaMetadata);
        }
    }
}
