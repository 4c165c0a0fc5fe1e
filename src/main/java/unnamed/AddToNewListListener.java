package unnamed;

import android.content.DialogInterface;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;

import java.util.ArrayList;

/**
 * "New list" button of the add-to-playlist dialog: closes it and asks for the name of a new list
 * that will receive the songs.
 */
public final class AddToNewListListener implements DialogInterface.OnClickListener {

    public final BibliotecaActivity activity;

    public final ArrayList<MediaItem> songs;

    public AddToNewListListener(BibliotecaActivity activity, ArrayList<MediaItem> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showNewPlaylistDialog(this.songs);
    }
}
