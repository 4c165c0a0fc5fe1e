package unnamed;

import android.view.View;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * The play button beside an album, artist, composer, genre or list plays all of it as a new list.
 */
public final class FolderPlayClickListener implements View.OnClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public FolderPlayClickListener(MediaListAdapter adapter, MediaItem mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        Pair<Integer, String> category = ServicioReproduccionMedios.parseMediaId(this.mediaItem.mediaId);
        if (category == null)
            return;
        this.adapter.activity.startPlaylistService(category.first, this.mediaItem.mediaId, category.second);
    }
}
