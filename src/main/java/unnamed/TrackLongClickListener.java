package unnamed;

import android.view.View;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.R;

import java.util.ArrayList;

/**
 * A long press on a song opens its options. The fixed ones (information, add to a list, share)
 * come first; LyricsLookupTask then looks for lyrics or subtitles, adds a hint for each kind found,
 * and shows the options dialog.
 */
public final class TrackLongClickListener implements View.OnLongClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public final MediaViewHolder holder;

    public TrackLongClickListener(MediaListAdapter adapter, MediaItem mediaItem, MediaViewHolder holder) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArrayList<String> options = new ArrayList<>();
        options.add(this.adapter.activity.getString(R.string.hintInfo));
        options.add(this.adapter.activity.getString(R.string.añadirLista));
        options.add(this.adapter.activity.getString(R.string.compartir));
        new LyricsLookupTask(this.adapter, this.mediaItem, options).run();
        return true;
    }
}
