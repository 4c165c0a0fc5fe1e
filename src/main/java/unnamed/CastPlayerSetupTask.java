package unnamed;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The rest of MediaLibrary.connectCast, run on the callback thread once the cast player exists.
 * The local player is paused where it is, the listeners move to the cast player, the current
 * item's artwork and subtitles are written here and the rest of the playlist's on the cast thread,
 * and the cast player gets the playlist from the local position, playing if the local player was.
 * Cast player calls are posted to the main thread.
 */
public final class CastPlayerSetupTask implements Runnable {
    public final MediaLibrary library;

    public CastPlayerSetupTask(MediaLibrary library) {
        this.library = library;
    }

    @Override
    public final void run() {
        MediaLibrary library = this.library;
        synchronized (library) {
            if (MediaLibrary.castPlayer == null) {
                // releaseCast ran first.
                return;
            }
            // castActive is still false, so these read the local player.
            boolean playing = library.isPlaying();
            long position = library.getCurrentPosition();
            MediaItem currentItem = library.getCurrentMediaItem();
            for (MainThreadPlayerListener listener : library.listenerWrappers) {
                if (library.useExoPlayer) {
                    library.exoPlayer.removeListener(listener);
                }
                library.mainHandler.post(new CastListenerTask(listener, 1));
            }
            if (library.useExoPlayer) {
                library.exoPlayer.pause();
            } else if (library.localState == 4) { // STATE_STARTED
                library.mediaPlayer.pause();
                library.localState = 5; // STATE_PAUSED
            }
            MediaLibrary.castActive = true;
            MediaLibrary.castSetupDone = true;
            if (library.completionCallback != null) {
                library.completionCallback.onResult(3, null);
            }
            if (currentItem == null) {
                return;
            }
            ArrayList<MediaItem> items = new ArrayList<MediaItem>(MediaLibrary.playlist);
            library.writeArtworkFiles(null, Collections.singletonList(currentItem));
            library.writeSubtitleFiles(null, Collections.singletonList(currentItem));
            library.mainHandler.post(new CastItemsPositionTask(library, items, MediaLibrary.currentIndex, position));
            library.mainHandler.post(new CastFlagTask(playing, 1));
            library.recreateCastThread();
            library.castThreadHandler.post(new StartItemsCastTask(library, items, currentItem));
        }
    }
}
