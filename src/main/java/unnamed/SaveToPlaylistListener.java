package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;

import java.util.ArrayList;

/**
 * "Add" button of the add-to-playlist dialog: adds the songs to the list chosen in the spinner.
 * When the screen shows playlists, the list is reloaded so the change is seen at once.
 */
public final class SaveToPlaylistListener implements DialogInterface.OnClickListener {

    public final BibliotecaActivity activity;

    public final AppCompatSpinner spinner;

    public final ArrayList<MediaItem> songs;

    public SaveToPlaylistListener(BibliotecaActivity activity, AppCompatSpinner spinner, ArrayList<MediaItem> songs) {
        this.activity = activity;
        this.spinner = spinner;
        this.songs = songs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object selected = this.spinner.getSelectedItem();
        dialog.dismiss();
        if (selected == null || this.songs == null)
            return;
        BibliotecaActivity.addToPlaylist(this.activity, selected.toString(), this.songs);
        if (this.activity.currentCategory == 6 && this.activity.parentId != null)
            this.activity.loadChildren(this.activity.parentId);
    }
}
