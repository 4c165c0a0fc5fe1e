package unnamed;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Shows a song's options dialog on the main thread once the lyrics are known. Source 1 carries the
 * pair (plain lyrics, synced lyrics) read from the tracks; source 0 carries only the synced lyrics
 * read from a lyrics file.
 */
public final class LyricsHintsRunnable implements Runnable {

    public final LyricsLookupCallback callback;

    public final ArrayList options;

    public final MediaItem item;

    public final Object lyrics;

    public final boolean video;

    public final int source;

    public LyricsHintsRunnable(LyricsLookupCallback callback, ArrayList options, MediaItem item, Object lyrics, boolean video, int source) {
        this.callback = callback;
        this.options = options;
        this.item = item;
        this.lyrics = lyrics;
        this.video = video;
        this.source = source;
    }

    @Override
    public final void run() {
        String plainLyrics = null;
        TreeMap syncedLyrics;
        if (this.source == 1) {
            Pair pair = (Pair) this.lyrics;
            plainLyrics = (String) pair.first;
            syncedLyrics = (TreeMap) pair.second;
        } else
            syncedLyrics = (TreeMap) this.lyrics;
        MediaListAdapter.showItemsDialog(this.callback.task.adapter, this.options, this.item, plainLyrics, syncedLyrics, this.video);
    }
}
