package unnamed;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Receives the track groups that MainThreadPlayerListener asked MetadataRetriever for when an
 * item became current. On success the embedded lyrics are read from them, plain and synced; the
 * result, or null when retrieval failed, goes to a LyricsBroadcastTask posted to the listener's
 * handler, which stores and announces the lyrics if the item is still current (a null result makes
 * it look for a subtitle file beside the media).
 */
public final class LyricsLookup implements FutureCallback<TrackGroupArray> {
    public final MainThreadPlayerListener listener;
    public final MediaItem mediaItem;

    public LyricsLookup(MainThreadPlayerListener listener, MediaItem mediaItem) {
        this.listener = listener;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onSuccess(TrackGroupArray trackGroups) {
        Pair result = MediaLibrary.extractEmbeddedLyrics(this.listener.context, trackGroups, this.mediaItem, true);
        this.listener.handler.post(new LyricsBroadcastTask(this, result));
    }

    @Override
    public final void onFailure(Throwable t) {
        this.listener.handler.post(new LyricsBroadcastTask(this, null));
    }
}
