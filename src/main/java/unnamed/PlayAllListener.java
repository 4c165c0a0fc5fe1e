package unnamed;

import android.view.View;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;

/**
 * The floating play button: plays the whole list shown (an album, artist, folder, playlist ...) as
 * a new list from its first item.
 */
public final class PlayAllListener implements View.OnClickListener {

    public final LibraryLoadCallback callback;

    public final ArrayList<MediaItem> items;

    public PlayAllListener(LibraryLoadCallback callback, ArrayList<MediaItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        BibliotecaActivity activity = this.callback.activity;
        if (this.items == null || this.items.isEmpty())
            return;
        activity.startPlaylistService(activity.currentCategory,
                ServicioReproduccionMedios.buildMediaId(activity.currentCategory, activity.currentAlbumFilter),
                activity.currentAlbumFilter);
    }
}
