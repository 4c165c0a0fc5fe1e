package unnamed;

import androidx.core.content.ContextCompat;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaLibraryService;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.common.util.concurrent.Futures;

/**
 * Listens to the library session: reloads the list shown when the service says its children
 * changed, shows search results when they are ready, and closes the screen when the service goes.
 */
public final class BrowserListener implements MediaBrowser.Listener {

    public final BibliotecaActivity activity;

    public BrowserListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildrenChanged(MediaBrowser browser, String parentId, int itemCount, MediaLibraryService.LibraryParams params) {
        if (parentId != null && parentId.equals(this.activity.parentId))
            this.activity.loadChildren(parentId);
    }

    @Override
    public final void onSearchResultChanged(MediaBrowser browser, String query, int itemCount, MediaLibraryService.LibraryParams params) {
        // The results are shown as a song list (category 0), so back returns to the library root.
        this.activity.resetLibraryView(true);
        if (this.activity.browseFuture != null)
            this.activity.browseFuture.cancel(true);
        this.activity.browseFuture = browser.getSearchResult(query, 0, Math.max(itemCount, 1), params);
        Futures.addCallback(this.activity.browseFuture, new LibraryLoadCallback(this.activity, ServicioReproduccionMedios.buildMediaId(0, null)), ContextCompat.getMainExecutor(this.activity.self));
    }

    @Override
    public final void onDisconnected(MediaController controller) {
        this.activity.finish();
    }
}
