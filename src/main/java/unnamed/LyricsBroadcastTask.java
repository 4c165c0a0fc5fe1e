/*
 * Applies a lyrics lookup result to the player's MediaLibrary, broadcasts it locally and posts a
 * UI update to the main thread. A non-null result is used only while the lookup's media item is
 * still the current one, and a stale result clears the stored lyrics. A null result falls back to
 * a search for an external subtitle, and only the parsed timed map is stored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.TreeMap;

public final class LyricsBroadcastTask implements Runnable {
    public final LyricsLookup owner;
    public final Pair result;

    public LyricsBroadcastTask(LyricsLookup owner, Pair result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        LyricsLookup owner = this.owner;
        Pair result = this.result;
        // Identity comparison with the current item discards results that arrive after the current
        // item has changed.
        if (result != null && owner.listener.player.getCurrentMediaItem() == owner.mediaItem) {
            MainThreadPlayerListener listener = owner.listener;

            MediaLibrary mediaLibrary = listener.player;
            mediaLibrary.lyrics = (String) result.first;
            mediaLibrary.lyricsMap = (TreeMap) result.second;

            LocalBroadcastManager.getInstance(listener.context)
                    .sendBroadcast(new Intent("LetrasDisponiblesRep")
                            .putExtra("mediaId", owner.mediaItem.mediaId)
                            .putExtra("letras", (String) result.first)
                            .putExtra("letrasSinc", (Serializable) result.second));

            // The UI update is posted to the main looper because run is not tied to that thread;
            // tag 0 marks the lookup path and 1 marks the subtitle path.
            new Handler(Looper.getMainLooper()).post(new LyricsUiUpdate(this, 0));
        } else {
            MediaLibrary mediaLibrary2;
            // A stale result clears both lyrics fields and sends no broadcast.
            if (result != null) {
                mediaLibrary2 = owner.listener.player;
                mediaLibrary2.lyrics = null;
                mediaLibrary2.lyricsMap = null;
                return;
            }

            // A null result reaches this point whether or not the item is current; when no
            // external subtitle is found, both fields are cleared.
            String[] fetchedLyrics = MediaLibrary.findExternalSubtitle(owner.listener.context, owner.mediaItem);
            if (fetchedLyrics == null) {
                mediaLibrary2 = owner.listener.player;
                mediaLibrary2.lyrics = null;
                mediaLibrary2.lyricsMap = null;
                return;
            }

            MediaLibrary library = owner.listener.player;
            library.lyrics = null;
            library.lyricsMap = MediaLibrary.parseSubtitles(fetchedLyrics);

            MainThreadPlayerListener listener = owner.listener;
            MediaLibrary mediaLibrarySecond = listener.player;
            // A broadcast is sent only when parsing produced a map; the plain lyrics extra is null
            // on this path.
            if (mediaLibrarySecond.lyricsMap == null) {
                return;
            }
            LocalBroadcastManager.getInstance(listener.context)
                    .sendBroadcast(new Intent("LetrasDisponiblesRep")
                            .putExtra("mediaId", owner.mediaItem.mediaId)
                            .putExtra("letras", mediaLibrarySecond.lyrics)
                            .putExtra("letrasSinc", (Serializable) mediaLibrarySecond.lyricsMap));

            new Handler(Looper.getMainLooper()).post(new LyricsUiUpdate(this, 1));
        }
    }
}
