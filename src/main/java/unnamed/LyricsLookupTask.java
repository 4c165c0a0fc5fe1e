package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.MetadataRetriever;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;

/**
 * Reads an item's tracks with MetadataRetriever; LyricsLookupCallback looks in them, or in the
 * item's lyrics files when they cannot be read, and adds the lyric hints to the options.
 */
public final class LyricsLookupTask implements Runnable {

    public final MediaListAdapter adapter;

    public final MediaItem item;

    public final ArrayList<String> options;

    public LyricsLookupTask(MediaListAdapter adapter, MediaItem item, ArrayList<String> options) {
        this.adapter = adapter;
        this.item = item;
        this.options = options;
    }

    @Override
    public final void run() {
        Futures.addCallback(MetadataRetriever.retrieveMetadata(this.adapter.activity.getApplicationContext(), this.item),
                new LyricsLookupCallback(this, this.options), MoreExecutors.directExecutor());
    }
}
