package unnamed;

import android.content.Intent;

import androidx.media3.session.MediaBrowser;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Receives the browser once it has connected to the service, starts following the player, and
 * opens the first list: the library root when loadLibrary is set; otherwise the list saved before
 * the activity was recreated, then the category named in the intent, then the root.
 */
public final class BrowserConnectCallback implements FutureCallback {

    public final BibliotecaActivity activity;

    public final boolean loadLibrary;

    public BrowserConnectCallback(BibliotecaActivity activity, boolean loadLibrary) {
        this.activity = activity;
        this.loadLibrary = loadLibrary;
    }

    @Override
    public final void onSuccess(Object result) {
        BibliotecaActivity activity = this.activity;
        // The activity may have been destroyed while the connection was pending.
        if (activity.isDestroyed()) {
            ((MediaBrowser) result).release();
            return;
        }
        activity.mediaBrowser = (MediaBrowser) result;
        activity.mediaBrowser.addListener(activity.selectionHandler);
        Intent intent = activity.getIntent();
        if (this.loadLibrary)
            activity.loadLibraryRoot();
        else if (activity.parentId != null)
            activity.loadChildren(activity.parentId);
        else if (intent != null && intent.hasExtra("códigoCategoría"))
            activity.loadChildren(ServicioReproduccionMedios.buildMediaId(intent.getIntExtra("códigoCategoría", 0), intent.getStringExtra("nombreCategoría")));
        else
            activity.loadLibraryRoot();
    }

    @Override
    public final void onFailure(Throwable t) {
        // Without a browser the screen cannot show anything.
        Global.showMessageById(this.activity.self, null, R.string.TostadaErrorServicio3);
        this.activity.finish();
    }
}
