/*
 * Handles the outcome of a track-group lookup for one media item. On success it asks MediaLibrary
 * for embedded lyrics and adds a hint string to the shared results list for each part found. On
 * failure it falls back to an external subtitle lookup. Either way exactly one runnable is posted
 * to the main looper carrying the results list, so the list is filled on the callback thread
 * before the main thread reads it.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.R;
import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.TreeMap;

// Collects lyric hints for an item and hands the result to the main thread.
public final class LyricsLookupCallback implements FutureCallback {
    public final LyricsLookupTask task;
    /**
     * Shared with the posted runnable; hint strings are appended before posting and not
     * afterwards.
     */
    public final ArrayList results;

    public LyricsLookupCallback(LyricsLookupTask task, ArrayList results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public final void onFailure(Throwable t) {
        LyricsLookupTask task = this.task;
        // Null means no external file was found; then nothing is parsed, and the runnable receives
        // null properties and video false.
        String[] lyrics = MediaLibrary.findExternalSubtitle(task.adapter.activity, task.item);
        boolean video = false;
        TreeMap tagProps;
        if (lyrics != null) {
            tagProps = MediaLibrary.parseSubtitles(lyrics);
            if (tagProps != null) {
                MediaItem item = task.item;
                MediaItem.LocalConfiguration localConfiguration = item.localConfiguration;
                String mimeType;
                // The mime type comes from the local configuration, otherwise from the metadata
                // extras' mimeType string, otherwise null, which isVideo treats as not video.
                if (localConfiguration == null || (mimeType = localConfiguration.mimeType) == null) {
                    BaseBundle extras = item.mediaMetadata.extras;
                    mimeType = extras != null ? extras.getString("mimeType") : null;
                }
                video = MimeTypes.isVideo(mimeType);
                // Video items get hintSubtítulos and other items get hintLetrasSinc.
                String string = task.adapter.activity.getString(video ? R.string.hintSubtítulos : R.string.hintLetrasSinc);
                this.results.add(string);
            }
        } else {
            video = false;
            tagProps = null;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList list = this.results;
        MediaItem item = task.item;
        // onFailure passes 0 as the last argument and onSuccess passes 1; the properties map may
        // be null here.
        handler.post(new LyricsHintsRunnable(this, list, item, tagProps, video, 0));
    }

    @Override
    public final void onSuccess(Object result) {
        TrackGroupArray groups = (TrackGroupArray) result;
        LyricsLookupTask task = this.task;
        BibliotecaActivity activity = task.adapter.activity;
        MediaItem mediaItem = task.item;
        // pair.second triggers the video-dependent hint and pair.first adds hintLetras; either,
        // both or neither may be set.
        Pair pair = MediaLibrary.extractEmbeddedLyrics(activity, groups, mediaItem, true);
        ArrayList list = this.results;
        if (pair != null) {
            MediaListAdapter adapter = task.adapter;
            boolean z;
            if (pair.second != null) {
                MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                String mimeType;
                if (localConfiguration == null || (mimeType = localConfiguration.mimeType) == null) {
                    BaseBundle extras = mediaItem.mediaMetadata.extras;
                    if (extras == null) {
                        mimeType = null;
                    } else {
                        mimeType = extras.getString("mimeType");
                    }
                }
                z = MimeTypes.isVideo(mimeType);
                String string = adapter.activity.getString(z ? R.string.hintSubtítulos : R.string.hintLetrasSinc);
                list.add(string);
            } else {
                z = false;
            }
            if (pair.first != null) {
                String string2 = adapter.activity.getString(R.string.hintLetras);
                list.add(string2);
            }
            Handler handler = new Handler(Looper.getMainLooper());
            MediaItem mediaItem2 = task.item;
            handler.post(new LyricsHintsRunnable(this, this.results, mediaItem2, pair, z, 1));
        } else {
            // With no embedded result at all, a different main-thread action is posted with the
            // results list unchanged.
            new Handler(Looper.getMainLooper()).post(new MainThreadAction(this, list, mediaItem, 8));
        }
    }
}
