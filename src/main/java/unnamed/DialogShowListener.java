package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;
import java.util.ArrayList;

/**
 * Set when the new-playlist dialog is shown. The positive button is given this listener here, so
 * a rejected name keeps the dialog open instead of closing it.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener, View.OnClickListener {

    public final BibliotecaActivity activity;

    public final AlertDialog dialog;

    public final EditText editText;

    public final ArrayList<MediaItem> songs;

    public DialogShowListener(BibliotecaActivity activity, AlertDialog dialog, EditText editText, ArrayList<MediaItem> songs) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
        this.songs = songs;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        createPlaylist(this.activity, this.editText, this.dialog, this.songs);
    }

    /**
     * Creates the list named in the field. The name must be non-empty, at most 32 characters, free
     * of path separators and not already taken; otherwise the field shows why and the dialog stays.
     * With no songs an empty list is saved; otherwise the songs are added to the new list.
     */
    public static boolean createPlaylist(BibliotecaActivity activity, EditText editText, AlertDialog dialog, ArrayList<MediaItem> songs) {
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            editText.setError(activity.getString(R.string.errorNombreListaVacío));
            return false;
        }
        if (name.length() > 32 || name.contains(File.separator)) {
            editText.setError(activity.getString(R.string.errorNombreListaNoVálido));
            return false;
        }
        if (ServicioReproduccionMedios.playlists != null && ServicioReproduccionMedios.playlists.containsKey(name)) {
            editText.setError(activity.getString(R.string.errorNombreListaExiste));
            return false;
        }
        dialog.dismiss();
        if (songs == null || songs.isEmpty()) {
            if (ServicioReproduccionMedios.savePlaylist(activity.self, name, new ArrayList<>()))
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaListaPersonalizada1);
            else
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaListaPersonalizada7);
        } else
            BibliotecaActivity.addToPlaylist(activity, name, songs);
        if (activity.currentCategory == 6 && activity.parentId != null)
            activity.loadChildren(activity.parentId);
        return true;
    }
}
