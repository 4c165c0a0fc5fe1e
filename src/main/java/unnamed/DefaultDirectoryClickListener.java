/*
 * Saves the folder being shown as the default folder preference, then shows a message that names
 * that folder.
 */
package unnamed;

import android.view.View;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;

/**
 * The folder bar's pin button makes the folder shown the one the folders category opens in
 * (preference "DirectorioPredeterminado").
 */
public final class DefaultDirectoryClickListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    public DefaultDirectoryClickListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An album filter, when set, is used before the tree path; with neither there is nothing
        // to save, so the click is ignored.
        String folder = this.activity.currentAlbumFilter != null ? this.activity.currentAlbumFilter : Global.treePath;
        if (folder == null)
            return;
        // apply() writes the preference in the background, so the message does not wait for the
        // write to finish.
        Global.preferences.edit().putString("DirectorioPredeterminado", folder).apply();
        Global.showMessage(this.activity.self, this.activity.indicesRecycler, this.activity.getString(R.string.TostadaDirectorioPredeterminado, folder));
    }
}
