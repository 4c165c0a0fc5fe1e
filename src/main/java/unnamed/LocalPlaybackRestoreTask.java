package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;

/**
 * Run on the callback thread after MediaLibrary.releaseCast: the local player takes over the
 * playlist at the cast position. State 1 means the cast player was playing and local playback
 * resumes; 2 means it was paused or buffering and the item is only prepared; 0 means it was idle
 * and the item is only loaded.
 */
public final class LocalPlaybackRestoreTask implements Runnable {
    public final MediaLibrary library;
    public final long positionMs;
    public final int state;

    public LocalPlaybackRestoreTask(MediaLibrary library, long positionMs, int state) {
        this.library = library;
        this.positionMs = positionMs;
        this.state = state;
    }

    @Override
    public final void run() {
        MediaLibrary library = this.library;
        if (MediaLibrary.castActive || MediaLibrary.playlist.isEmpty()) {
            return;
        }
        if (library.useExoPlayer) {
            library.exoPlayer.setMediaItems(new ArrayList<MediaItem>(MediaLibrary.playlist),
                    MediaLibrary.currentIndex, this.positionMs);
            if (this.state != 0) {
                library.exoPlayer.prepare();
            }
            library.exoPlayer.setPlayWhenReady(this.state == 1);
            return;
        }
        boolean oldPlayWhenReady = library.playWhenReady;
        library.playWhenReady = this.state == 1;
        if (oldPlayWhenReady != library.playWhenReady) {
            library.listeners.sendEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED, new PlayerEventInvoker(library, 7));
        }
        // PreparedListener seeks here once preparation ends.
        library.seekPositionMs = this.positionMs > 0L ? this.positionMs : -1L;
        // With playWhenReady set, prepareLocalPlayer starts preparing by itself.
        if (library.prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) && this.state == 2) {
            library.prepare();
        }
    }
}
