package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.session.LibraryResult;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Receives the library root and loads its children, the list of categories. A failed or empty
 * result leaves the progress view and shows the service's error.
 */
public final class LibraryRootCallback implements FutureCallback {

    public final BibliotecaActivity activity;

    public LibraryRootCallback(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        LibraryResult libraryResult = (LibraryResult) result;
        if (libraryResult.resultCode == LibraryResult.RESULT_SUCCESS && libraryResult.value != null)
            this.activity.loadChildren(((MediaItem) libraryResult.value).mediaId);
        else
            Global.showMessageById(this.activity.self, this.activity.indicesRecycler, R.string.TostadaErrorServicio3);
    }

    @Override
    public final void onFailure(Throwable t) {
        Global.showMessageById(this.activity.self, this.activity.indicesRecycler, R.string.TostadaErrorServicio3);
    }
}
