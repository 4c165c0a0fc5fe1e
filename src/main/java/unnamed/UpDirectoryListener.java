package unnamed;

import android.view.View;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;

/**
 * The folder bar's up button opens the parent of the folder shown. At the tree root, or for a
 * path with no parent, it opens the folders category itself.
 */
public final class UpDirectoryListener implements View.OnClickListener {

    public final LibraryLoadCallback callback;

    public UpDirectoryListener(LibraryLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        BibliotecaActivity activity = this.callback.activity;
        String folder = activity.currentAlbumFilter;
        String parent = folder == null ? null : new File(folder).getParent();
        // At the tree root there is nothing above: the category's own start folder opens.
        if (folder == null || folder.equals(Global.treePath))
            parent = null;
        view.setEnabled(false);
        activity.loadChildren(ServicioReproduccionMedios.buildMediaId(5, parent));
    }
}
