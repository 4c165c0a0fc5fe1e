package unnamed;

import android.view.View;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * A long press on a playlist in the list of playlists offers the same options as one on any other
 * category, for that playlist.
 */
public final class PlaylistLongClickListener implements View.OnLongClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public PlaylistLongClickListener(MediaListAdapter adapter, MediaItem mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        Pair<Integer, String> category = ServicioReproduccionMedios.parseMediaId(this.mediaItem.mediaId);
        if (category == null || category.second == null)
            return false;
        return new FolderLongClickListener(this.adapter, 6, category.second).onLongClick(view);
    }
}
